package l1;

/** Called with an entry's edited text and note. */
public interface ValueCallback extends K2.e_2 {
}
