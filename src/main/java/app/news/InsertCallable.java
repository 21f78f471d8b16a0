package app.news;

import ib.h_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {

    public InsertCallable(NewsDaoImpl daoImpl, List list) {
        this.daoImpl = daoImpl;
        this.entities = list;
    }

    public final NewsDaoImpl daoImpl;
    public final List entities;

    @Override
    public Object call() throws Exception {
        // The whole list is written inside one c()/l() pair. An empty list writes nothing and
        // still returns h_2.a.
        daoImpl.__db.c();
        try {
            InsertAdapter adapter = daoImpl.__insertAdapter;
            s1.f_2 statement = adapter.a();
            try {
                for (Object entity : entities) {
                    adapter.e(statement, entity);
                    statement.V();
                }
            } finally {
                // The shared statement goes back to the adapter even when an insert throws.
                adapter.d(statement);
            }
            // q() runs only after every entity has been inserted. l() runs on both the success and
            // the failure path.
            daoImpl.__db.q();
            daoImpl.__db.l();
            return h_2.a;
        } catch (Throwable throwable) {
            daoImpl.__db.l();
            throw throwable;
        }
    }
}
