/* Stand-in for the animated-content scope a navigation destination's content receives. */
package app.calendar

interface NavigationScope
