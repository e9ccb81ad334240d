/*
 * Maps ServiceData objects to rows of the Api table for DBFlow. It binds model fields to insert,
 * update and delete statements and to ContentValues, reads rows back from a cursor, and supplies
 * the table's SQL. The insert binding writes url, username and password after an offset, and the
 * full-row and update bindings reuse that order with id placed first. Null strings are written as
 * empty strings rather than SQL NULL, so a row read back holds empty strings, not nulls. The id
 * column auto-increments and is copied onto the model through updateAutoIncrement.
 */
package co.taltevio.scannr.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter for the {@code Api} table.
 */
public final class ApiAdapter extends ModelAdapter<ServiceData> {

  
  /**
   * Column handles used in query conditions; allColumns keeps them in table order: id, url,
   * username, password.
   */
  public static final Property<Integer> idColumn = new Property<Integer>(ServiceData.class, "id");

  public static final Property<String> urlColumn = new Property<String>(ServiceData.class, "url");

  public static final Property<String> usernameColumn = new Property<String>(ServiceData.class, "username");

  public static final Property<String> passwordColumn = new Property<String>(ServiceData.class, "password");

  public static final IProperty[] allColumns = new IProperty[] {idColumn,urlColumn,usernameColumn,passwordColumn};




  public ApiAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ServiceData> getModelClass() {
    return ServiceData.class;
  }

  @Override
  public final String getTableName() {
    return "`Api`";
  }

  /**
   * Binds url, username and password to positions start+1 to start+3. With start 0 they fill the
   * three placeholders of the insert-statement query; with start 1, as bindToStatement passes,
   * they fill positions 2 to 4 after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ServiceData model, int start) {
      if (model.getUrl() != null) {
        statement.bindString(1 + start, model.getUrl());
      } else {
        statement.bindString(1 + start, "");
      }
      if (model.getUsername() != null) {
        statement.bindString(2 + start, model.getUsername());
      } else {
        statement.bindString(2 + start, "");
      }
      if (model.getPassword() != null) {
        statement.bindString(3 + start, model.getPassword());
      } else {
        statement.bindString(3 + start, "");
      }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ServiceData model) {
      values.put("`url`", model.getUrl() != null ? model.getUrl() : "");
      values.put("`username`", model.getUsername() != null ? model.getUsername() : "");
      values.put("`password`", model.getPassword() != null ? model.getPassword() : "");
  }

  /**
   * Adds the id ahead of the insert values, so all four columns are present.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ServiceData model) {
      values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ServiceData model) {
      statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ServiceData model) {
      statement.bindLong(1, model.getId());
  }

  /**
   * Positions 1 to 4 fill the SET list and position 5 fills the WHERE clause, so the id is bound
   * twice and the row keeps its id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ServiceData model) {
      statement.bindLong(1, model.getId());
      if (model.getUrl() != null) {
        statement.bindString(2, model.getUrl());
      } else {
        statement.bindString(2, "");
      }
      if (model.getUsername() != null) {
        statement.bindString(3, model.getUsername());
      } else {
        statement.bindString(3, "");
      }
      if (model.getPassword() != null) {
        statement.bindString(4, model.getPassword());
      } else {
        statement.bindString(4, "");
      }
      statement.bindLong(5, model.getId());
  }

  /**
   * An id of 0 or less is treated as not yet inserted and no query runs; any other id is checked
   * with a count query on the primary key.
   */
  @Override
  public final boolean exists(ServiceData model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ServiceData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final Number getAutoIncrementingId(ServiceData model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ServiceData newInstance() {
    return new ServiceData();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes creation repeatable, so running this on a database that already has the
    // table leaves that table untouched.
    return "CREATE TABLE IF NOT EXISTS `Api`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `username` TEXT, `password` TEXT)";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ServiceData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.getId()));
    return clause;
  }

  /**
   * Receives the generated row id and narrows it to int before setting it on the model.
   */
  @Override
  public final void updateAutoIncrement(ServiceData model, Number id) {
      model.setId(id.intValue());
    }

  /**
   * The name is quoted first, so both id and `id` reach the id case; any other name throws.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idColumn;
      }
      case "`url`": {
        return urlColumn;
      }
      case "`username`": {
        return usernameColumn;
      }
      case "`password`": {
        return passwordColumn;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Api`(`id`,`url`,`username`,`password`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Api` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Api`(`url`,`username`,`password`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Api` SET `id`=?,`url`=?,`username`=?,`password`=? WHERE `id`=?";
  }

  /**
   * Missing or null string columns read back as empty strings, matching how the binders store
   * nulls.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ServiceData model) {
      model.setId(cursor.getIntOrDefault("id"));
      model.setUrl(cursor.getStringOrDefault("url", ""));
      model.setUsername(cursor.getStringOrDefault("username", ""));
      model.setPassword(cursor.getStringOrDefault("password", ""));
  }

  /**
   * Uses DBFlow's auto-increment saver, which relies on getAutoIncrementingId and
   * updateAutoIncrement to assign the generated id.
   */
  @Override
  public final ModelSaver<ServiceData> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
}
