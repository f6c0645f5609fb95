/*
 * Captures what Demo.main prints and checks that it matches three lines exactly, each ended by the
 * platform line separator.
 */
package com.bralelor.jzgx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class DemoTest {

    @Test
    public void printsListLeafAndErasedClass() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Demo.main(new String[0]);
        } finally {
            // Restores the real stdout even if main throws, so later tests still print to the
            // console.
            System.setOut(out);
        }
        assertEquals(String.format("[1, 1.2, 1.2]%nb%nclass java.util.ArrayList%n"), printed.toString());
    }
}
