/* Stand-ins for Compose's fling decay and ScrollState types, named by a library branch of StateUpdateLambda. */
package scroll

class FloatDecayer { fun decay(delta: Float): Float = delta }

class ScrollState
