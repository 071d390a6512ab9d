package app.diary.ui;

/** The reveal of an entry's text, handed to x1.DayPageComposables.entryText with the text it reveals. */
public final class TextAnimation {
}
