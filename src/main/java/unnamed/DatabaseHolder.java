/*
 * Lazily creates one AppDatabase per process and hands that same instance to every caller of
 * getDatabase.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHolder {
    public static final DatabaseHolder instance;
    public AppDatabase database;

    static {
        DatabaseHolder databaseHolder = new DatabaseHolder();
        databaseHolder.database = null;
        instance = databaseHolder;
    }

    public static AppDatabase getDatabase(Context context) {
        AppDatabase appDatabase;
        DatabaseHolder databaseHolder = instance;
        // Locking the holder makes the null check and the creation one step, so two threads racing
        // on first use cannot build two databases.
        synchronized (databaseHolder) {
            appDatabase = databaseHolder.database;
            if (appDatabase == null) {
                // Prefers the application context, falling back to the passed context when
                // getApplicationContext() returns null.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                appDatabase = new AppDatabase(applicationContext, false);
                databaseHolder.database = appDatabase;
            }
        }
        return appDatabase;
    }
}
