package builders;

/** The type of NewsFragment's builder field, which nothing sets or reads. */
public final class NewsBuilder {
}
