package app.news;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable {

    public DeleteCallable(NewsDaoImpl daoImpl, String from) {
        this.daoImpl = daoImpl;
        this.from = from;
    }

    public final NewsDaoImpl daoImpl;
    public final String from;

    @Override
    public Integer call() throws Exception {
        // The argument is bound before c() is called. A null `from` binds NULL, which matches no
        // rows, so 0 is returned.
        s1.f_2 statement = this.daoImpl.__deleteAdapter.a();
        String from = this.from;
        if (from == null) {
            statement.F(1);
        } else {
            statement.j(1, from);
        }
        this.daoImpl.__db.c();
        try {
            Integer deletedRows = Integer.valueOf(statement.k());
            this.daoImpl.__db.q();
            this.daoImpl.__db.l();
            // The statement is handed back to the adapter after l(), on both the success and the
            // failure path.
            this.daoImpl.__deleteAdapter.d(statement);
            return deletedRows;
        } catch (Throwable throwable) {
            this.daoImpl.__db.l();
            this.daoImpl.__deleteAdapter.d(statement);
            throw throwable;
        }
    }
}
