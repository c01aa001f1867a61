package com.elberio.pos.helper.Model;

/**
 * Plain mutable holder; quantity and timestamp both default to 0.
 */
public class CustomItem {
    public int quantity;
    public long timestamp;

}
