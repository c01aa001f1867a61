package com.elberio.pos.helper.Model;

/**
 * Plain mutable holder of a number and its summed price; sum defaults to 0 and number to null.
 */
public class TableItem {
    public int sum;
    public String number;

}
