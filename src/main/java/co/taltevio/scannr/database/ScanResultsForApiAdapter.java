/*
 * Maps ScanResultsApi objects to the ScanResultsForApi table for DBFlow. The scan result is stored
 * as text through a ScanningDataConverter held by each adapter instance. The linked ServiceData is
 * stored only as its id, in serviceData_id, which is a foreign key to the Api table. Unlike the
 * Api adapter, this adapter writes null values as SQL NULL. Reading a row converts the text back
 * into a ScanningResult and runs a separate query against the Api table for the linked
 * ServiceData, so loading many rows issues one extra query for each row that has a link.
 */
package co.taltevio.scannr.database;

import android.content.ContentValues;

import co.taltevio.scannr.license.api.ScanningResult;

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
 * DBFlow adapter for the {@code ScanResultsForApi} table.
 */
public final class ScanResultsForApiAdapter extends ModelAdapter<ScanResultsApi> {

  
  public static final Property<Integer> idColumn = new Property<Integer>(ScanResultsApi.class, "id");

  /**
   * The converter getter fetches the registered adapter for the model class from FlowManager and
   * casts it to this adapter to reach its converter field, so the property depends on this adapter
   * being the one registered for ScanResultsApi.
   */
  public static final TypeConvertedProperty<String, ScanningResult> dataColumn = new TypeConvertedProperty<String, ScanningResult>(ScanResultsApi.class, "data", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ScanResultsForApiAdapter) FlowManager.getInstanceAdapter(modelClass)).converter;
      }
    });

  public static final Property<String> dateColumn = new Property<String>(ScanResultsApi.class, "date");

  /**
   * Holds the id of the linked ServiceData row; queries compare it with the Api table's id column.
   */
  public static final Property<Integer> serviceDataIdColumn = new Property<Integer>(ScanResultsApi.class, "serviceData_id");

  public static final IProperty[] allColumns = new IProperty[] {idColumn,dataColumn,dateColumn,serviceDataIdColumn};

  //All of the converters to be used in the Adapter.
  private final ScanningDataConverter converter = new ScanningDataConverter();

  public ScanResultsForApiAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ScanResultsApi> getModelClass() {
    return ScanResultsApi.class;
  }

  @Override
  public final String getTableName() {
    return "`ScanResultsForApi`";
  }

  /**
   * Binds data, date and the service-data id to positions start+1 to start+3. A null data or date
   * becomes SQL NULL, and a null ServiceData binds NULL. Otherwise only the ServiceData's id is
   * written, so the ServiceData row itself is not saved here.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ScanResultsApi model, int start) {
      if (model.getData() != null) {
        statement.bindStringOrNull(1 + start, converter.getDBValue(model.getData()));
      } else {
        statement.bindStringOrNull(1 + start, null);
      }
        statement.bindStringOrNull(2 + start, model.getDate());
      if (model.getServiceData() != null) {
        statement.bindLong(3 + start, model.getServiceData().getId());
      } else {
        statement.bindNull(3 + start);
      }
  }

  /**
   * Mirrors bindToInsertStatement for ContentValues: the converted data text, the date as it is,
   * and either the linked id or NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ScanResultsApi model) {
      if (model.getData() != null) {
        values.put("`data`", converter.getDBValue(model.getData()));
      } else {
        values.putNull("`data`");
      }
      values.put("`date`", model.getDate());
      if (model.getServiceData() != null) {
        values.put("`serviceData_id`", model.getServiceData().getId());
      } else {
        values.putNull("`serviceData_id`");
      }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ScanResultsApi model) {
      values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * With offset 1, the insert binders fill positions 2 to 4 of the compiled four-column insert,
   * after the id at position 1.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ScanResultsApi model) {
      statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ScanResultsApi model) {
      statement.bindLong(1, model.getId());
  }

  /**
   * Positions 1 to 4 set every column, including id itself; position 5 repeats the id for the
   * WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ScanResultsApi model) {
      statement.bindLong(1, model.getId());
      if (model.getData() != null) {
        statement.bindStringOrNull(2, converter.getDBValue(model.getData()));
      } else {
        statement.bindStringOrNull(2, null);
      }
      statement.bindStringOrNull(3, model.getDate());
      if (model.getServiceData() != null) {
        statement.bindLong(4, model.getServiceData().getId());
      } else {
        statement.bindNull(4);
      }
      statement.bindLong(5, model.getId());
  }

  /**
   * Ids of 0 or less count as absent and no query runs.
   */
  @Override
  public final boolean exists(ScanResultsApi model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ScanResultsApi.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final Number getAutoIncrementingId(ScanResultsApi model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ScanResultsApi newInstance() {
    return new ScanResultsApi();
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved from FlowManager each time the query is built, rather
    // than written into the string.
    return "CREATE TABLE IF NOT EXISTS `ScanResultsForApi`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `date` TEXT, `serviceData_id` INTEGER, FOREIGN KEY(`serviceData_id`) REFERENCES "
    + FlowManager.getTableName(ServiceData.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ScanResultsApi model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(idColumn.eq(model.getId()));
    return clause;
  }

  @Override
  public final void updateAutoIncrement(ScanResultsApi model, Number id) {
      model.setId(id.intValue());
    }

  @Override
  public final Property getProperty(String columnName) {
    // Quoted and unquoted names both match after quoting; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return idColumn;
      }
      case "`data`": {
        return dataColumn;
      }
      case "`date`": {
        return dateColumn;
      }
      case "`serviceData_id`": {
        return serviceDataIdColumn;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ScanResultsForApi`(`id`,`data`,`date`,`serviceData_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ScanResultsForApi` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ScanResultsForApi`(`data`,`date`,`serviceData_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ScanResultsForApi` SET `id`=?,`data`=?,`date`=?,`serviceData_id`=? WHERE `id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ScanResultsApi model) {
      model.setId(cursor.getIntOrDefault("id"));
      // A missing column (index -1) and a NULL value both take the else branch, which still passes
      // null to the converter, so the model's data is whatever the converter returns for null.
      int index_dataColumn = cursor.getColumnIndex("data");
      if(index_dataColumn != -1 && !cursor.isNull(index_dataColumn)) {
        model.setData(converter.getModelValue(cursor.getString(index_dataColumn)));
      } else {
        model.setData(converter.getModelValue(null));
      }
      model.setDate(cursor.getStringOrDefault("date"));
      int index_serviceDataIdColumn = cursor.getColumnIndex("serviceData_id");
      // When a link id is present, the ServiceData is loaded by a separate single-row query on
      // that id; querySingle yields null when no Api row matches.
      if(index_serviceDataIdColumn != -1 && !cursor.isNull(index_serviceDataIdColumn)) {
        model.setServiceData(SQLite.select()
        .from(ServiceData.class)
        .where()
        .and(ApiAdapter.idColumn.eq(cursor.getInt(index_serviceDataIdColumn)))
        .querySingle());
      } else {
        model.setServiceData(null);
      }
  }

  /**
   * Uses DBFlow's auto-increment saver, which works with getAutoIncrementingId and
   * updateAutoIncrement to hand the generated id back to the model.
   */
  @Override
  public final ModelSaver<ScanResultsApi> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
}
