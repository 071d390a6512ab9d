package app.diary.ui;

/** Handed by the day pager to the day's content with each day it shows. */
public final class DayReveal {
}
