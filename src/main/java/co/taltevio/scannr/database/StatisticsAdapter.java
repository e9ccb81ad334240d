/*
 * Maps Statistics objects to the Statistics table for DBFlow: a Joda DateTime date, a gender
 * string and an integer age, keyed by an auto-increment id. The date passes through a
 * DateTimeConverter, held by each adapter instance, in both directions, and a null date is stored
 * as SQL NULL. A null gender is stored as an empty string and read back as one, while age is bound
 * directly as a number. The insert, full-row and update binders share the column order date,
 * gender, age, with id placed first where it is needed.
 */
package co.taltevio.scannr.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter for the {@code Statistics} table.
 */
public final class StatisticsAdapter extends ModelAdapter<Statistics> {

  
  public static final Property<Integer> idColumn = new Property<Integer>(Statistics.class, "id");

  /**
   * The converter getter fetches the registered adapter for the model class from FlowManager and
   * casts it to StatisticsAdapter to reach its converter, so the column relies on this adapter
   * being the one registered for Statistics.
   */
  public static final TypeConvertedProperty<String, org.joda.time.DateTime> dateColumn = new TypeConvertedProperty<String, org.joda.time.DateTime>(Statistics.class, "date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((StatisticsAdapter) FlowManager.getInstanceAdapter(modelClass)).converter;
      }
    });

  public static final Property<String> genderColumn = new Property<String>(Statistics.class, "gender");

  public static final Property<Integer> ageColumn = new Property<Integer>(Statistics.class, "age");

  public static final IProperty[] allColumns = new IProperty[] {idColumn,dateColumn,genderColumn,ageColumn};

  //All of the converters to be used in the Adapter.
  private final DateTimeConverter converter = new DateTimeConverter();

  public StatisticsAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Statistics> getModelClass() {
    return Statistics.class;
  }

  @Override
  public final String getTableName() {
    return "`Statistics`";
  }

  /**
   * Positions start+1 to start+3 take date, gender and age. Start 0 suits the three-placeholder
   * insert query, and start 1 suits the compiled query that has id first. For example, when called
   * from bindToStatement, age lands at position 4.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Statistics model, int start) {
      if (model.getDate() != null) {
        statement.bindStringOrNull(1 + start, converter.getDBValue(model.getDate()));
      } else {
        statement.bindStringOrNull(1 + start, null);
      }
      if (model.getGender() != null) {
        statement.bindString(2 + start, model.getGender());
      } else {
        statement.bindString(2 + start, "");
      }
      statement.bindLong(3 + start, model.getAge());
  }

  /**
   * Uses the same null rules as the statement binder: a null date becomes NULL and a null gender
   * becomes an empty string.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Statistics model) {
      if (model.getDate() != null) {
        values.put("`date`", converter.getDBValue(model.getDate()));
      } else {
        values.putNull("`date`");
      }
      values.put("`gender`", model.getGender() != null ? model.getGender() : "");
      values.put("`age`", model.getAge());
  }

  /**
   * Puts the id before the shared insert values, so all four columns are present.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Statistics model) {
      values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Statistics model) {
      statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Statistics model) {
      statement.bindLong(1, model.getId());
  }

  /**
   * Binds the id to position 1 for the SET list and again to position 5 for the WHERE clause,
   * matching the update query's five placeholders.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Statistics model) {
      statement.bindLong(1, model.getId());
      if (model.getDate() != null) {
        statement.bindStringOrNull(2, converter.getDBValue(model.getDate()));
      } else {
        statement.bindStringOrNull(2, null);
      }
      if (model.getGender() != null) {
        statement.bindString(3, model.getGender());
      } else {
        statement.bindString(3, "");
      }
      statement.bindLong(4, model.getAge());
      statement.bindLong(5, model.getId());
  }

  /**
   * Returns false for ids of 0 or less without touching the database; other ids are checked with a
   * count query on the primary key.
   */
  @Override
  public final boolean exists(Statistics model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Statistics.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final Number getAutoIncrementingId(Statistics model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Statistics newInstance() {
    return new Statistics();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Statistics`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `gender` TEXT, `age` INTEGER)";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Statistics model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.getId()));
    return clause;
  }

  /**
   * Stores the generated row id on the model, narrowed to int.
   */
  @Override
  public final void updateAutoIncrement(Statistics model, Number id) {
      model.setId(id.intValue());
    }

  /**
   * Names are quoted before matching, so both date and `date` return the date property; any other
   * name throws.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idColumn;
      }
      case "`date`": {
        return dateColumn;
      }
      case "`gender`": {
        return genderColumn;
      }
      case "`age`": {
        return ageColumn;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Statistics`(`id`,`date`,`gender`,`age`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Statistics` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Statistics`(`date`,`gender`,`age`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Statistics` SET `id`=?,`date`=?,`gender`=?,`age`=? WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Statistics model) {
      model.setId(cursor.getIntOrDefault("id"));
      // A missing column and a NULL value both pass null to the converter, so the model's date is
      // the converter's result for null, which is not necessarily null.
      int index_dateColumn = cursor.getColumnIndex("date");
      if(index_dateColumn != -1 && !cursor.isNull(index_dateColumn)) {
        model.setDate(converter.getModelValue(cursor.getString(index_dateColumn)));
      } else {
        model.setDate(converter.getModelValue(null));
      }
      // A missing or null gender reads back as an empty string, matching how it is written.
      model.setGender(cursor.getStringOrDefault("gender", ""));
      // Age falls back to getIntOrDefault's default when the column is missing or NULL.
      model.setAge(cursor.getIntOrDefault("age"));
  }

  /**
   * The auto-increment saver ties getAutoIncrementingId and updateAutoIncrement together, so a
   * saved model receives its generated id.
   */
  @Override
  public final ModelSaver<Statistics> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
}
