package com.selrotix.infoport.vip.model;

import com.selrotix.infoport.competition.model.AgendaMode;

/**
 * A row of my bookings: the booked match's id, title, time and venue under its day label, with
 * its booking state, as an agenda row has them.
 */
public class MySubscribeMode extends AgendaMode {
}
