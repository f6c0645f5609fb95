/*
 * Prints a mixed number list, a generically created leaf and a list's runtime class, using a
 * three-level class chain whose toString overrides return single letters.
 */
package com.bralelor.jzgx;

import java.util.ArrayList;
import java.util.List;

public class Demo {

    public static void main(String[] args) {

        List<Object> list = new ArrayList<>();
        List<MiddleType> list1 = new ArrayList<>();
        list.add(1);
        list.add(1.2);
        MiddleType middle = new MiddleType();
        LeafType leaf = new LeafType();
        new BaseType();
        list1.add(leaf);
        list1.add(middle);
        list.add(1.2);
        // Prints [1, 1.2, 1.2], with the int and the doubles boxed into one Object list.
        System.out.println(list.toString());
        System.out.println(createLeaf().toString());
        // Generic arguments are erased at run time, so this prints class java.util.ArrayList.
        System.out.println(list1.getClass());
    }


    /**
     * T is inferred from the caller. At the println call it is BaseType, and the LeafType override
     * prints b.
     */
    public static <T extends BaseType> T createLeaf() {
        return (T) new LeafType();
    }


     static class BaseType {
        @Override
        public String toString() {
            return "c";
        }
    }
     static class MiddleType extends BaseType {


        @Override
        public String toString() {
            return "a";
        }
    }

     static class LeafType extends MiddleType {
        @Override
        public String toString() {
            return "b";
        }
    }



}
