package app.diary.ui;

/** Which of an entry's extra texts a search hit is in. */
public enum MatchField { NOTE, PLACE, TURNAROUND }
