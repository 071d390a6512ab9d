package app.location.tracking

/** How a journey was made: on foot, or by vehicle. Callers rely on this order (WALK = 0). */
enum class TravelMode { WALK, DRIVE }
