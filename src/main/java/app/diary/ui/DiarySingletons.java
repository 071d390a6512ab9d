package app.diary.ui;

public abstract class DiarySingletons {
    // Composable lambda that draws the day header text.
    public static final L.ComposableLambdaImpl lambda_holder;

    static {
        // Built once when the class loads, so every header call gets the same holder and lambda.
        lambda_holder = new L.ComposableLambdaImpl(-2126885896, HeaderTextLambda.instance, false);
    }
}
