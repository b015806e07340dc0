// Stand-in for Guava's Ints.IntArrayAsList (what Ints.asList returns; shrunk names), which the served Guava keeps
// private.
package primitives;

import java.util.AbstractList;

/** int[] helpers. */
public final class IntArrays {
    private IntArrays() {
    }

    /** A read-only list over part of an int[]. */
    public static class ListView extends AbstractList<Integer> {
        private final int[] array;
        private final int start;
        private final int end;

        public ListView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public Integer get(int index) {
            return array[start + index];
        }

        @Override
        public int size() {
            return end - start;
        }
    }
}
