package app.diary.ui;

/** One of an entry's extra texts shown under a search hit. */
public final class FieldText {
    public final MatchField kind;
    public final String text;

    public FieldText(MatchField kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
