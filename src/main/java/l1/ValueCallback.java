package l1;

/** Called with an entry's edited text and note. */
public interface ValueCallback extends kotlin.jvm.functions.Function2 {
}
