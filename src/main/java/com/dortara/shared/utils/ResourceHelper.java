/*
 * Resolves resource ids by reflection on an R class.
 */
package com.dortara.shared.utils;

/**
 * Looks a resource id up by its name in a generated R class.
 */
public class ResourceHelper {
    public static int getId(String name, Class<?> rClass) {
        try {
            // R fields are static ints, so getInt takes null: getId("avatar", R.drawable.class)
            // returns R.drawable.avatar. A missing name throws IllegalArgumentException.
            return rClass.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No resource " + name + " in " + rClass, e);
        }
    }
}
