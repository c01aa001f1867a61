package com.elberio.pos.helper.Model;

/**
 * Plain mutable holder; number defaults to 0 and name to null.
 */
public class TableItem {
    public int number;
    public String name;

}
