package app.news;

import o1.b0_2;
import o1.u_2;

public final class DeleteAdapter extends b0_2 {
    public DeleteAdapter(u_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every row whose `from` equals the argument bound at index 1.
        return "DELETE FROM news WHERE `from` = ?";
    }
}
