/* Stand-in for Compose's MutableVector (size and backing array) under the name `vectors.ItemList`. */
package vectors

class ItemList {
    @JvmField var size = 0
    @JvmField var elements = arrayOfNulls<Any?>(0)
}
