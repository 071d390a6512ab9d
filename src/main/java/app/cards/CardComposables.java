package app.cards;

/** Cards of the diary screen. */
public final class CardComposables {
    /** The ChevronRight icon, built once by IconComposables. */
    public static Z.f_2 cachedChevronRight;
}
