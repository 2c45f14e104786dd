package app.document.dao;

/**
 * DAO type of StaredDatabase's notesTable. The first commit declares no query on it.
 */
public interface NotesDao {
}
