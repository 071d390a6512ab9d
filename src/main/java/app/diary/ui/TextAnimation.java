package app.diary.ui;

/** The reveal of an entry's text, handed to x1.A_2.e with the text it reveals. */
public final class TextAnimation {
}
