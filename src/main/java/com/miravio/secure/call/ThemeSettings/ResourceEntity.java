/*
 * Row of the Resources table that ThemesDaoImpl reads and writes.
 */
package com.miravio.secure.call.ThemeSettings;

public class ResourceEntity {
    public long id;

    public String name;

    public int resId;

    public String packageName;
}
