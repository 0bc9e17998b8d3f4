package com.ixvafen.xinni.adapter;

/**
 * The gift list adapter of the live room; the room keeps a field of it and lists its gifts with
 * utils/GiftPanelControl instead.
 */
public class GiftAdapter {
}
