package com.selrotix.infoport.vip.model;

import com.selrotix.infoport.home.model.RealtimeMode;

/**
 * Reply of myAppointList: the user's bookings by day, in the shape of today's list.
 */
public class MySubscribesMode extends RealtimeMode {
}
