/*
 * Reflects over every field of R's nested classes and checks that each id has 0x7f as its top
 * byte, that its upper 16 bits match within its class and differ between classes, and that no id
 * repeats.
 */
package com.sellerex.books22405;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheAaptRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // A null receiver works only for static int fields; any other field makes this
                // throw.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type, which no earlier class may have claimed.
                if (type == null) {
                    type = id >>> 16;
                    assertTrue(name + " shares its type", types.add(type));
                }
                assertEquals(name, (int) type, id >>> 16);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // Nested classes without fields add no type, so this counts only classes that hold ids.
        assertEquals(8, types.size());
        assertEquals(2131427356, R.layout.activity_main);
        assertEquals(2131231206, R.id.webview);
    }
}
