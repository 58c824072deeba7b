package core;

/*
 * Stand-in for firebase-database's Path (not served here): a slash-separated location in the tree.
 */
public final class Path {
    private final String path;

    public Path(String pathString) {
        StringBuilder sb = new StringBuilder();
        for (String piece : pathString.split("/")) {
            if (!piece.isEmpty()) sb.append('/').append(piece);
        }
        this.path = sb.length() == 0 ? "/" : sb.toString();
    }

    @Override
    public String toString() {
        return path;
    }
}
