/*
 * Builds the report database: it holds the column adapters and creates nine query objects that
 * share this database and its driver, so their mappers and binders can reach the adapters through
 * it. Schema creates all nine tables and upgrades older databases to version 2 by rebuilding three
 * configuration tables. Some interface properties return internal query objects under another type
 * instead of holding their own instance.
 */
package app.database2

import app.report.DefaultValueDb
import app.report.ElementDb
import app.report.ReportDatabase
import app.report.TextQueries
import app.report.ValueQueries
import app.report.ValueWrapperDb
import app.report.ValuesForSelectionDb
import app.report.ViewConfigurationDao
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

public class ReportDatabaseImpl : TransacterImpl, ReportDatabase {
  /**
   * The adapters are read on row mapping and on insert by the query classes, for example
   * elementAdapter by the element mapper and binder, and are fixed at construction.
   */
  public val defaultValueAdapter: DefaultValueDb.DefaultValueAdapters

  public val elementAdapter: ElementDb.ElementAdapters

  public val valueWrapperAdapter: ValueWrapperDb.ValueWrapperAdapters

  public val valuesForSelectionAdapter: ValuesForSelectionDb.ValuesForSelectionAdapters

  /**
   * Returns the same object as reportQueries on each read, so text queries and report queries
   * share one instance.
   */
  public override val textQueries: TextQueries
    get() = reportQueries

  public override val creationConfigurationQueries: CreationConfigurationQueriesImpl

  public override val defaultValueQueries: DefaultValueQueriesImpl

  public override val elementQueries: ElementQueriesImpl

  public override val groupQueries: GroupQueriesImpl

  internal val reportQueries: ReportQueriesImpl

  public override val validationRuleQueries: ValidationRuleQueriesImpl

  internal val valueWrapperQueries: ValueWrapperQueriesImpl

  public override val valuesForSelectionQueries: ValuesForSelectionQueriesImpl

  internal val viewConfigurationQueries: ViewConfigurationQueries

  /**
   * valueQueries and customQueries, like textQueries, hand out the internal valueWrapperQueries
   * and viewConfigurationQueries objects under their interface types.
   */
  public override val valueQueries: ValueQueries
    get() = valueWrapperQueries

  public override val customQueries: ViewConfigurationDao
    get() = viewConfigurationQueries

  public constructor(
    driver: SqlDriver,
    defaultValueAdapter: DefaultValueDb.DefaultValueAdapters,
    elementAdapter: ElementDb.ElementAdapters,
    valueWrapperAdapter: ValueWrapperDb.ValueWrapperAdapters,
    valuesForSelectionAdapter: ValuesForSelectionDb.ValuesForSelectionAdapters
  ) : super(driver) {
    // Adapters are set before any query object receives this, so a query constructor that reads an
    // adapter through the database already finds it assigned.
    this.defaultValueAdapter = defaultValueAdapter
    this.elementAdapter = elementAdapter
    this.valueWrapperAdapter = valueWrapperAdapter
    this.valuesForSelectionAdapter = valuesForSelectionAdapter
    // Each query object gets its own field, but all of them run statements on the one driver
    // passed here.
    this.creationConfigurationQueries = CreationConfigurationQueriesImpl(this, driver)
    this.defaultValueQueries = DefaultValueQueriesImpl(this, driver)
    this.elementQueries = ElementQueriesImpl(this, driver)
    this.groupQueries = GroupQueriesImpl(this, driver)
    this.reportQueries = ReportQueriesImpl(this, driver)
    this.validationRuleQueries = ValidationRuleQueriesImpl(this, driver)
    this.valueWrapperQueries = ValueWrapperQueriesImpl(this, driver)
    this.valuesForSelectionQueries = ValuesForSelectionQueriesImpl(this, driver)
    this.viewConfigurationQueries = ViewConfigurationQueries(this, driver)
  }

  public object Schema : SqlDriver.Schema {
    /**
     * migrate's single step takes a database from version 1 or lower up to this version.
     */
    public override val version: Int
      get() = 2

    /**
     * Every statement uses IF NOT EXISTS, so running create against a database that already has a
     * table leaves that table and its rows unchanged; a null identifier asks the driver for a
     * fresh statement.
     */
    public override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS CreationConfigurationDb (
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    destination TEXT,
          |    indeks INTEGER,
          |    duplicatable INTEGER NOT NULL,
          |    PRIMARY KEY (reportId, containerId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS DefaultValueDb (
          |    reportId TEXT NOT NULL,
          |    creationConfiguration TEXT NOT NULL,
          |    path TEXT NOT NULL,
          |    hash TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    valueHash INTEGER NOT NULL,
          |    value BLOB,
          |    PRIMARY KEY(reportId, hash, creationConfiguration)
          |)
          """.trimMargin(), 0)
      // The element mapper reads this table by column position after SELECT *, so reordering these
      // columns would shift every index in ElementCursorMapper.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ElementDb (
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    idForAdditionals TEXT NOT NULL,
          |    parentId TEXT NOT NULL,
          |    localPosition INTEGER  NOT NULL,
          |    depth INTEGER  NOT NULL,
          |    type TEXT NOT NULL,
          |    required INTEGER,
          |    inputs BLOB,
          |    outputs BLOB,
          |    PRIMARY KEY (reportId, containerId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS GroupDb (
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    idForAdditionals TEXT NOT NULL,
          |    parentId TEXT,
          |    localPosition INTEGER NOT NULL,
          |    depth INTEGER NOT NULL,
          |    isCopy INTEGER NOT NULL,
          |    PRIMARY KEY (reportId, containerId)
          |)
          """.trimMargin(), 0)
      // ReportDb keys on reportId alone, so each report id appears at most once.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ReportDb (
          |    reportId TEXT PRIMARY KEY
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ValidationRuleDb (
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    condition TEXT NOT NULL,
          |    errorText TEXT NOT NULL,
          |    PRIMARY KEY (reportId, containerId)
          |)
          """.trimMargin(), 0)
      // SQLite accepts NULL in valueHash and displayText here and compares NULL key parts as
      // distinct, so rows differing only by a NULL never conflict under the primary key.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ValuesForSelectionDb (
          |    valueHash INTEGER,
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    displayText TEXT,
          |    value BLOB,
          |    PRIMARY KEY (valueHash, reportId, containerId, displayText)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ValueWrapperDb (
          |    reportId TEXT NOT NULL,
          |    path TEXT NOT NULL,
          |    hash TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    valueHash INTEGER NOT NULL,
          |    value BLOB,
          |    PRIMARY KEY(reportId, hash)
          |)
          """.trimMargin(), 0)
      // visible defaults to 1 when an insert leaves it out.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ViewConfigurationDb (
          |    reportId TEXT NOT NULL,
          |    containerId TEXT NOT NULL,
          |    label TEXT,
          |    tooltip TEXT,
          |    renderCondition TEXT,
          |    visible INTEGER DEFAULT 1,
          |    PRIMARY KEY (reportId, containerId)
          |)
          """.trimMargin(), 0)
    }

    /**
     * The check is true for 0 to 2 or 1 to 2 but false for 2 to 3, so a database goes through the
     * rebuild only while at version 1 or lower.
     */
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Rebuilds the configuration tables by copying their rows through temporary *_old tables.
      if (oldVersion <= 1 && newVersion > 1) {
        // Constraint enforcement is switched off for the rename, copy and drop steps and switched
        // back on at the end of the block.
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        // Renaming first frees each table name; without it, CREATE TABLE IF NOT EXISTS below would
        // see the existing table and skip, and the copy would read from an _old table that does
        // not exist.
        driver.execute(null, "ALTER TABLE CreationConfigurationDb RENAME TO CreationConfigurationDb_old", 0)
        driver.execute(null, "ALTER TABLE ValidationRuleDb RENAME TO ValidationRuleDb_old", 0)
        driver.execute(null, "ALTER TABLE ViewConfigurationDb RENAME TO ViewConfigurationDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CreationConfigurationDb (
            |    reportId TEXT NOT NULL,
            |    containerId TEXT NOT NULL,
            |    destination TEXT,
            |    indeks INTEGER,
            |    duplicatable INTEGER NOT NULL,
            |    PRIMARY KEY (reportId, containerId)
            |)
            """.trimMargin(), 0)
        // Copies only the listed columns; old rows that share (reportId, containerId) end as one
        // row holding the one copied last.
        driver.execute(null, """
            |INSERT OR REPLACE INTO CreationConfigurationDb
            |  (reportId, containerId, destination, indeks, duplicatable)
            |  SELECT  reportId, containerId, destination, indeks, duplicatable
            |  FROM CreationConfigurationDb_old
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ValidationRuleDb (
            |    reportId TEXT NOT NULL,
            |    containerId TEXT NOT NULL,
            |    condition TEXT NOT NULL,
            |    errorText TEXT NOT NULL,
            |    PRIMARY KEY (reportId, containerId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT OR REPLACE INTO ValidationRuleDb
            |  (reportId, containerId, condition, errorText)
            |  SELECT  reportId, containerId, condition, errorText
            |  FROM ValidationRuleDb_old
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ViewConfigurationDb (
            |    reportId TEXT NOT NULL,
            |    containerId TEXT NOT NULL,
            |    label TEXT,
            |    tooltip TEXT,
            |    renderCondition TEXT,
            |    visible INTEGER DEFAULT 1,
            |    PRIMARY KEY (reportId, containerId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT OR REPLACE INTO ViewConfigurationDb
            |  (reportId, containerId, label, tooltip, renderCondition, visible)
            |  SELECT  reportId, containerId, label, tooltip, renderCondition, visible
            |  FROM ViewConfigurationDb_old
            """.trimMargin(), 0)
        // Dropped only after all three copies have run, so each copy can still read its _old
        // table.
        driver.execute(null, "DROP TABLE IF EXISTS CreationConfigurationDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS ValidationRuleDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS ViewConfigurationDb_old", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
    }
  }
}
