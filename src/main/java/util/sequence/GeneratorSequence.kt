/*
 * Lazily yields the seed, then each value derived from the previous one, and stops at the first
 * null.
 */
package util.sequence

public class GeneratorSequence<T : Any>(val seedProvider: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
		override fun iterator(): Iterator<T> = GeneratorIterator()

	private inner class GeneratorIterator : Iterator<T> {

		private var current: T? = null
		// -2: nothing computed yet, -1: next element pending, 0: done, 1: element ready
		private var state: Int = -2

		private fun computeNext() {
			current =
			if (state == -2) seedProvider()
			else nextFunction(current!!)

			// A null result ends the sequence, and state 0 stops any further computation.
			state = if (current == null) 0 else 1
		}

		override fun hasNext(): Boolean {
			if (state < 0) computeNext()
			return state == 1
		}

		override fun next(): T {
			if (state < 0) computeNext()
			if (state == 0) throw NoSuchElementException()
			val result = current as T
						// Marks the element as consumed so that hasNext computes the following
						// one.
						state = -1
			return result
		}
	}
}
