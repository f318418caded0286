package com.selrotix.infoport.competition.model;

import com.selrotix.infoport.home.model.RealtimeMode;

/**
 * Reply of selectGameTime: every match by day, in the shape of today's list.
 */
public class ComAgendaMode extends RealtimeMode {
}
