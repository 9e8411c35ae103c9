/*
 * Supplies random values from the calling thread's ThreadLocalRandom, fetching it on each call.
 */
package random

import randombase.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * The result is at least from and below until; from >= until throws IllegalArgumentException.
     */
    override fun nextLongBetween(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}
