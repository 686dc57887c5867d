package com.ixvalio.j342an.bean.event;

/** Posted when a new valid position has been stored in MyApplication.getPoiModel(). */
public class PositionEvent {
}
