/*
 * Keeps a last-in, first-out pool of up to a fixed number of objects in an array, or, when built
 * another way, just carries a string label. The capacity constructor sets mode 2 with an empty
 * array and a size of 0. The other constructors store a String, and toString returns that String
 * only in mode 1.
 */
package app.util2

import java.io.Serializable

/**
 * Fixed-size object pool (mode 2); a mode 1 instance only holds a label that [toString] returns.
 */
open class ObjectPool {
  constructor() {
    this.mode = 1
    this.size = -1
    this.storage = "none"
  }

  constructor(aliasId: String, version: Int, mode: Int) {
    this.mode = mode

    this.storage = aliasId
    this.size = version
  }

  /**
   * Capacity must be positive; 0 or less throws IllegalArgumentException.
   */
  constructor(maxPooledSize: Int) {
    this.mode = 2

    if (maxPooledSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    } else {
      this.storage = arrayOfNulls<Any>(maxPooledSize)
      this.size = 0
    }
  }

  fun acquire(): Any? {
    val poolSize: Int = this.size
    if (poolSize > 0) {
      val lastPooledIndex: Int = poolSize - 1
      val pooled = this.storage as Array<Any?>
      // Pops from the top: after releasing A then B, acquire returns B, then A, then null.
      val instance = pooled[lastPooledIndex] as Any
      pooled[lastPooledIndex] = null
      --this.size
      return instance
    } else {
      return null
    }
  }

  fun release(instance: Any): Boolean {
    // Duplicates are detected by reference, not equals. A full pool returns false and keeps
    // nothing.
    if (isInPool(instance)) {
      throw IllegalStateException("Already in the pool!")
    } else {
      val poolSize: Int = this.size
      val capacity: Int = (this.storage as Array<*>).size
      if (poolSize < capacity) {
        (this.storage as Array<Any?>)[poolSize] = instance
        ++this.size

        return true
      } else {
        return false
      }
    }
  }

  private fun isInPool(instance: Any): Boolean {
    for (index in 0 until this.size) {
      if ((this.storage as Array<*>)[index] === instance) {
        return true
      }
    }

    return false
  }

  override fun toString(): String {
    return when (this.mode) {
      1 -> this.storage as String
      else -> super.toString()
    }
  }

  val mode: Int
  val storage: Serializable
  var size = 0

}
