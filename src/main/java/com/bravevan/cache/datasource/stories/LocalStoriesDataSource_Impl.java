/*
 * Stores and loads story records in two SQLite tables through Room. The `topStories` table holds
 * serialized story lists, and its reads look only at the row with id 1; the `stories` table keeps
 * one flat row per story. Writes pass through two insertion adapters that flatten nested objects
 * into prefixed columns and turn lists and structured values into strings with the converter
 * fields. Reads undo this, rebuilding a nested object only when at least one of its columns is
 * non-NULL. Blocking methods run on the caller's thread, while methods taking a Continuation hand
 * their work to CoroutinesRoom or withTransaction. getTopStoriesFlow re-runs its query whenever
 * `topStories` changes, so it keeps its pooled query until finalization.
 */
package com.bravevan.cache.datasource.stories;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravevan.cache.database.converters.AuxiliariesItemsConverter;
import com.bravevan.cache.database.converters.EmbedTypeConverter;
import com.bravevan.cache.database.converters.KeywordsItemsConverter;
import com.bravevan.cache.database.converters.PrimarySectionConverter;
import com.bravevan.cache.database.converters.SectionsItemsConverter;
import com.bravevan.cache.database.converters.StoryAdditionalPropertiesConverter;
import com.bravevan.cache.database.converters.StoryItemByConverter;
import com.bravevan.cache.database.converters.StoryItemConverter;
import com.bravevan.cache.database.converters.StoryItemsConverter;
import com.bravevan.cache.database.converters.StringListConverter;
import com.bravevan.cache.database.converters.TagsItemsConverter;
import com.bravevan.cache.database.converters.TopStoryTypeConverter;
import com.bravevan.cache.database.converters.TopicsItemsConverter;
import com.bravevan.cache.database.entities.taxonomy.AuxiliariesEntity;
import com.bravevan.cache.database.entities.taxonomy.KeywordsEntity;
import com.bravevan.cache.database.entities.taxonomy.PrimarySectionEntity;
import com.bravevan.cache.database.entities.taxonomy.SectionsEntity;
import com.bravevan.cache.database.entities.taxonomy.TagsEntity;
import com.bravevan.cache.database.entities.taxonomy.TaxonomyEntity;
import com.bravevan.cache.database.entities.taxonomy.TopicsEntity;
import com.bravevan.cache.database.entities.topstories.AutoEntity;
import com.bravevan.cache.database.entities.topstories.CuratedEntity;
import com.bravevan.cache.database.entities.topstories.StoriesWrapperEntity;
import com.bravevan.cache.database.entities.topstories.StoryItemEntity;
import com.bravevan.model.EmbedType;
import com.bravevan.model.StoryAdditionalProperties;
import com.bravevan.model.StoryDescription;
import com.bravevan.model.StoryEmbed;
import com.bravevan.model.StoryHeadline;
import com.bravevan.model.StoryItemBy;
import com.bravevan.model.StoryItemCredits;
import com.bravevan.model.TopStoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LocalStoriesDataSource on top of the RoomDatabase passed to the constructor. The
 * insertion adapters, shared statements and converters are built once per instance and reused by
 * every call on it. Each read method instead acquires a pooled RoomSQLiteQuery when it is called.
 * The annotation silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalStoriesDataSource_Impl implements LocalStoriesDataSource {
  // The database that every statement and query here runs against. It also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each direct
  // write in this class.
  private final RoomDatabase __db;

  // Writes a whole StoriesWrapperEntity as one `topStories` row. Within this class only
  // insert(StoriesWrapperEntity) calls it.
  private final EntityInsertionAdapter<StoriesWrapperEntity> __insertionAdapterOfStoriesWrapperEntity;

  // A single instance serves every List<StoryItemEntity> column in both tables: the nine list
  // columns of `topStories`, plus `elements`, `items`, `secondaryItems` and `autoItems` in
  // `stories`. Each fromList result here must be readable by the matching fromString on the read
  // side; otherwise stored lists come back changed.
  private final StoryItemsConverter __storyItemsConverter = new StoryItemsConverter();

  // Handles only the `tags` column, turning a List<String> into one text value on insert and back
  // into a list when rows are read.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Stores the single StoryAdditionalProperties value of a story in the `additionalProperties`
  // text column and rebuilds it on read.
  private final StoryAdditionalPropertiesConverter __storyAdditionalPropertiesConverter = new StoryAdditionalPropertiesConverter();

  // Handles the one StoryItemEntity in `leadItem`. This is the only story column that holds a
  // single nested story rather than a list of them.
  private final StoryItemConverter __storyItemConverter = new StoryItemConverter();

  // Converts TopStoryType to and from the text kept in the `topStoryType` column.
  private final TopStoryTypeConverter __topStoryTypeConverter = new TopStoryTypeConverter();

  // Converts EmbedType for `embed_type`. It is only consulted when a story has a non-null
  // StoryEmbed; otherwise that column is set to NULL directly.
  private final EmbedTypeConverter __embedTypeConverter = new EmbedTypeConverter();

  // Serializes the credits' List<StoryItemBy> into `_creditsby`, the one column that backs
  // StoryItemCredits.
  private final StoryItemByConverter __storyItemByConverter = new StoryItemByConverter();

  // This converter and the next four each own one list column of the taxonomy. A TaxonomyEntity is
  // therefore spread over six independently serialized strings, the sixth being the primary
  // section.
  private final TagsItemsConverter __tagsItemsConverter = new TagsItemsConverter();

  private final TopicsItemsConverter __topicsItemsConverter = new TopicsItemsConverter();

  private final AuxiliariesItemsConverter __auxiliariesItemsConverter = new AuxiliariesItemsConverter();

  private final KeywordsItemsConverter __keywordsItemsConverter = new KeywordsItemsConverter();

  private final SectionsItemsConverter __sectionsItemsConverter = new SectionsItemsConverter();

  // Handles a single PrimarySectionEntity for `_taxonomyprimarySectionEntity`, while the other
  // five taxonomy columns hold lists.
  private final PrimarySectionConverter __primarySectionConverter = new PrimarySectionConverter();

  // Writes one StoryItemEntity as a row of `stories`. It is used directly by
  // insert(StoryItemEntity).
  private final EntityInsertionAdapter<StoryItemEntity> __insertionAdapterOfStoryItemEntity;

  // The compiled UPDATE used by update. acquire hands out this shared statement when it is free
  // and a fresh one when another caller holds it; release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // The compiled unconditional DELETE on `stories`, reused by each call to deleteAllStories.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStories;

  // The compiled unconditional DELETE on `topStories`, reused by each call to deleteAllTopStories.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTopStories;

  // Only builds the two adapters and three shared statements against the given database. No SQL is
  // compiled or run here, because each createQuery is called only when its statement is first
  // acquired.
  public LocalStoriesDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must match the column order of createQuery. Placeholder n receives the
    // value for the n-th listed column.
    this.__insertionAdapterOfStoriesWrapperEntity = new EntityInsertionAdapter<StoriesWrapperEntity>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders map in order to id, elements, latest, the four curated_* columns
        // and the three auto_* columns. With INSERT OR REPLACE, a row that clashes with an
        // existing one on a primary-key or unique constraint deletes that row and writes the new
        // one in its place, instead of failing.
        return "INSERT OR REPLACE INTO `topStories` (`id`,`elements`,`latest`,`curated_topStories`,`curated_news`,`curated_sports`,`curated_lifeAndCulture`,`auto_news`,`auto_sports`,`auto_lifeAndCulture`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoriesWrapperEntity value) {
        // The id is bound as a number with no null branch. getTopStories and getTopStoriesFlow
        // later compare this same value with 1, so a wrapper saved with any other id is stored but
        // never read back by them.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // When the converter turns a list into null, the column gets SQL NULL rather than text.
        // The read side then passes that null back to fromString.
        _tmp = __storyItemsConverter.fromList(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __storyItemsConverter.fromList(value.getLatest());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // A null CuratedEntity writes NULL into all four curated_* columns. On read, four NULL
        // columns give a null curated object again. A non-null CuratedEntity whose four lists all
        // convert to null also reads back as null. If only news converts to text, curated_news
        // holds text, the other three are NULL, and a CuratedEntity is rebuilt.
        final CuratedEntity _tmpCurated = value.getCurated();
        if (_tmpCurated != null) {
          final String _tmp_2;
          _tmp_2 = __storyItemsConverter.fromList(_tmpCurated.getTopStories());
          if (_tmp_2 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = __storyItemsConverter.fromList(_tmpCurated.getNews());
          if (_tmp_3 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = __storyItemsConverter.fromList(_tmpCurated.getSports());
          if (_tmp_4 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = __storyItemsConverter.fromList(_tmpCurated.getLifeAndCulture());
          if (_tmp_5 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_5);
          }
        } else {
          // Even without a curated object, indices 4 to 7 are bound here. Every placeholder
          // therefore gets a value for this row on both paths, rather than holding whatever the
          // shared statement last had.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // The auto part follows the same rule over columns 8 to 10. A null AutoEntity stores NULL
        // in auto_news, auto_sports and auto_lifeAndCulture, and three NULLs read back as a null
        // auto object.
        final AutoEntity _tmpAuto = value.getAuto();
        if (_tmpAuto != null) {
          final String _tmp_6;
          _tmp_6 = __storyItemsConverter.fromList(_tmpAuto.getNews());
          if (_tmp_6 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_6);
          }
          final String _tmp_7;
          _tmp_7 = __storyItemsConverter.fromList(_tmpAuto.getSports());
          if (_tmp_7 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_7);
          }
          final String _tmp_8;
          _tmp_8 = __storyItemsConverter.fromList(_tmpAuto.getLifeAndCulture());
          if (_tmp_8 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_8);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    // The bind method below fills all 53 placeholders in the column order of createQuery. Any new
    // column needs a matching entry in both places and in each read method.
    this.__insertionAdapterOfStoryItemEntity = new EntityInsertionAdapter<StoryItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so a storyId of 0 reaches SQLite as
        // NULL. If storyId is the table's INTEGER PRIMARY KEY, SQLite then picks the next rowid
        // for such a row. OR REPLACE removes any existing row that clashes on a key or unique
        // column before the new row is written.
        return "INSERT OR REPLACE INTO `stories` (`storyId`,`id`,`type`,`level`,`treatment`,`url`,`summary`,`publishedDate`,`displayDate`,`authors`,`isPremium`,`label`,`tags`,`image`,`content`,`elements`,`additionalProperties`,`caption`,`items`,`subtitle`,`leadItem`,`secondaryItems`,`autoItems`,`headline`,`publishDate`,`ctaHeadline`,`ctaUrl`,`categoryId`,`topStoryType`,`websiteUrl`,`creditsIds`,`byLine`,`firstPublishDate`,`lastUpdatedDate`,`isSaved`,`embed_html`,`embed_type`,`embed_url`,`_creditsby`,`_taxonomytagsEntity`,`_taxonomytopicsEntity`,`_taxonomyauxiliariesEntity`,`_taxonomykeywordsEntity`,`_taxonomysectionsEntity`,`_taxonomyprimarySectionEntity`,`headlines_basic`,`headlines_mobile`,`headlines_native`,`headlines_print`,`headlines_tablet`,`headlines_web`,`headlines_metaTitle`,`description_basic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryItemEntity value) {
        // storyId is always bound as a number. The nullif in the SQL, not this code, turns it into
        // NULL: binding 0 gives nullif(0, 0), which is NULL, while binding 42 keeps 42.
        stmt.bindLong(1, value.getStoryId());
        // Every nullable string field follows this pattern: a null getter result becomes SQL NULL,
        // and anything else is bound as text. `id` is the string that update and getStoryBy match
        // on, separate from the numeric storyId.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // level has no null branch, so the column always receives a number. Read methods take it
        // back with getInt.
        stmt.bindLong(4, value.getLevel());
        if (value.getTreatment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTreatment());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummary());
        }
        if (value.getPublishedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublishedDate());
        }
        if (value.getDisplayDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayDate());
        }
        if (value.getAuthors() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthors());
        }
        // isPremium is tri-state. Null stays NULL, true becomes 1 and false becomes 0. The read
        // methods map NULL back to null and any non-zero integer to true, so a stored 1 returns as
        // true and a stored 0 as false.
        final Integer _tmp;
        if (value.isPremium() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPremium() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLabel());
        }
        final String _tmp_1;
        // Whatever text the string-list converter produces is the only form the `tags` column
        // holds. Reads depend on the same converter to split it back into a list.
        _tmp_1 = __stringListConverter.fromList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        final String _tmp_2;
        // Uses the same story-list converter as the `topStories` table, here for the story's
        // nested `elements` list.
        _tmp_2 = __storyItemsConverter.fromList(value.getElements());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        // The single additionalProperties object becomes one text column. A null result from the
        // converter is stored as NULL.
        _tmp_3 = __storyAdditionalPropertiesConverter.fromList(value.getAdditionalProperties());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        if (value.getCaption() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCaption());
        }
        final String _tmp_4;
        _tmp_4 = __storyItemsConverter.fromList(value.getItems());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubtitle());
        }
        final String _tmp_5;
        // leadItem goes through the single-item converter, while secondaryItems and autoItems
        // below use the list converter. Each read method must use the same converter per column
        // for values to round-trip.
        _tmp_5 = __storyItemConverter.fromList(value.getLeadItem());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __storyItemsConverter.fromList(value.getSecondaryItems());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __storyItemsConverter.fromList(value.getAutoItems());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHeadline());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPublishDate());
        }
        if (value.getCtaHeadline() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCtaHeadline());
        }
        if (value.getCtaUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCtaUrl());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCategoryId());
        }
        final String _tmp_8;
        // The TopStoryType value is stored as whatever text its converter produces, or NULL when
        // the converter returns null.
        _tmp_8 = __topStoryTypeConverter.fromList(value.getTopStoryType());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWebsiteUrl());
        }
        if (value.getCreditsIds() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreditsIds());
        }
        if (value.getByLine() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getByLine());
        }
        if (value.getFirstPublishDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFirstPublishDate());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getLastUpdatedDate());
        }
        final Integer _tmp_9;
        // isSaved uses the same 1/0/NULL mapping as isPremium. update and getBookMarkedStories
        // compare against this stored 0 or 1. A null isSaved stores NULL, which matches neither
        // isSaved=1 nor isSaved=0.
        if (value.isSaved() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isSaved() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_9);
        }
        // The embed is flattened into embed_html, embed_type and embed_url. A null embed writes
        // three NULLs, and reads rebuild an embed only when at least one of them is non-NULL. An
        // embed whose three values are all null therefore returns as a null embed.
        final StoryEmbed _tmpEmbed = value.getEmbed();
        if (_tmpEmbed != null) {
          if (_tmpEmbed.getHtml() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpEmbed.getHtml());
          }
          final String _tmp_10;
          _tmp_10 = __embedTypeConverter.fromList(_tmpEmbed.getType());
          if (_tmp_10 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmp_10);
          }
          if (_tmpEmbed.getUrl() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpEmbed.getUrl());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // Credits have just one column. A null credits object and a by-list that converts to null
        // both store NULL in `_creditsby`, and reading that NULL yields null credits.
        final StoryItemCredits _tmpCredits = value.getCredits();
        if (_tmpCredits != null) {
          final String _tmp_11;
          _tmp_11 = __storyItemByConverter.fromList(_tmpCredits.getBy());
          if (_tmp_11 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_11);
          }
        } else {
          stmt.bindNull(39);
        }
        // The taxonomy is split over six columns, numbers 40 to 45. Each column is filled by its
        // own converter, or set to NULL when the taxonomy is null or that converter returns null.
        final TaxonomyEntity _tmpTaxonomy = value.getTaxonomy();
        if (_tmpTaxonomy != null) {
          final String _tmp_12;
          _tmp_12 = __tagsItemsConverter.fromList(_tmpTaxonomy.getTagsEntity());
          if (_tmp_12 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmp_12);
          }
          final String _tmp_13;
          _tmp_13 = __topicsItemsConverter.fromList(_tmpTaxonomy.getTopicsEntity());
          if (_tmp_13 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_13);
          }
          final String _tmp_14;
          _tmp_14 = __auxiliariesItemsConverter.fromList(_tmpTaxonomy.getAuxiliariesEntity());
          if (_tmp_14 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_14);
          }
          final String _tmp_15;
          _tmp_15 = __keywordsItemsConverter.fromList(_tmpTaxonomy.getKeywordsEntity());
          if (_tmp_15 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmp_15);
          }
          final String _tmp_16;
          _tmp_16 = __sectionsItemsConverter.fromList(_tmpTaxonomy.getSectionsEntity());
          if (_tmp_16 == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmp_16);
          }
          final String _tmp_17;
          _tmp_17 = __primarySectionConverter.fromList(_tmpTaxonomy.getPrimarySectionEntity());
          if (_tmp_17 == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmp_17);
          }
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        // Seven headline variants occupy columns 46 to 52. A null StoryHeadline sets all seven to
        // NULL, and reads build a headline object only if one of the seven is non-NULL.
        final StoryHeadline _tmpHeadlines = value.getHeadlines();
        if (_tmpHeadlines != null) {
          if (_tmpHeadlines.getBasic() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpHeadlines.getBasic());
          }
          if (_tmpHeadlines.getMobile() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpHeadlines.getMobile());
          }
          if (_tmpHeadlines.getNative() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpHeadlines.getNative());
          }
          if (_tmpHeadlines.getPrint() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpHeadlines.getPrint());
          }
          if (_tmpHeadlines.getTablet() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpHeadlines.getTablet());
          }
          if (_tmpHeadlines.getWeb() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpHeadlines.getWeb());
          }
          if (_tmpHeadlines.getMetaTitle() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpHeadlines.getMetaTitle());
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // description_basic is the description's only column. A missing description and a
        // description with a null basic text both store NULL there.
        final StoryDescription _tmpDescription = value.getDescription();
        if (_tmpDescription != null) {
          if (_tmpDescription.getBasic() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpDescription.getBasic());
          }
        } else {
          stmt.bindNull(53);
        }
      }
    };
    // The statement backing update. Its two placeholders are the new isSaved value, then the story
    // id.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the string `id`, not on storyId. If several rows share the same id, all of
        // them change together.
        final String _query = "UPDATE stories SET isSaved=? where id=?";
        return _query;
      }
    };
    // The statement backing deleteAllStories.
    this.__preparedStmtOfDeleteAllStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this removes every story row, bookmarked ones included.
        final String _query = "DELETE FROM stories";
        return _query;
      }
    };
    // The statement backing deleteAllTopStories.
    this.__preparedStmtOfDeleteAllTopStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every `topStories` row. This does not touch the `stories` table.
        final String _query = "DELETE FROM topStories";
        return _query;
      }
    };
  }

  // Saves a wrapper as one `topStories` row. The call suspends until the write commits or fails.
  @Override
  public Object insert(final StoriesWrapperEntity wrapper,
      final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the callable in Room's transaction context. The
    // callable then opens its own transaction around the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls back. No partial row is kept, and the exception reaches the calling
        // coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoriesWrapperEntity.insert(wrapper);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one story row through the story adapter, inside its own transaction, suspending until it
  // completes.
  @Override
  public Object insert(final StoryItemEntity story,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If binding or the insert throws, the success flag is never set, so endTransaction rolls
        // back. The failure then reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoryItemEntity.insert(story);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The batch logic lives in LocalStoriesDataSource's default method body. This override only
  // wraps that body in one suspending transaction and passes stories and useOld through unchanged.
  @Override
  public Object insert(final List<StoryItemEntity> stories, final boolean useOld,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the block inside one transaction. Database calls the block makes share
    // it, and they commit only if the block finishes without throwing.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The default body receives this instance as its receiver, so any interface calls it makes
        // land on the methods of this class.
        return LocalStoriesDataSource.DefaultImpls.insert(LocalStoriesDataSource_Impl.this, stories, useOld, __cont);
      }
    }, continuation);
  }

  // Blocking call that sets the bookmark flag on the rows whose `id` equals storyId.
  @Override
  public void update(final String storyId, final boolean isBookmarked) {
    // Fails fast if a withTransaction block is active while this thread is outside it. Otherwise
    // this blocking call would wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    // Each acquire here is paired with the release in the finally block below. Skipping that
    // release would leave the shared statement marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The boolean is stored as an integer: true binds 1 and false binds 0. This matches what the
    // story adapter writes for isSaved.
    final int _tmp = isBookmarked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null storyId binds NULL. Since `id=NULL` is never true in SQL, no row is updated and no
    // error is raised.
    if (storyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storyId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored here. An id with
      // no matching row therefore passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing comes after endTransaction in the same finally, so the statement is handed back
      // even if the update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Blocking call that empties `stories` inside its own transaction.
  @Override
  public void deleteAllStories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStories.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped. An already empty table simply commits with no
      // change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally lets a later deleteAllStories reuse it, even after a
      // failed run.
      __preparedStmtOfDeleteAllStories.release(_stmt);
    }
  }

  // Blocking call that empties `topStories`; it has the same structure as deleteAllStories.
  @Override
  public void deleteAllTopStories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTopStories.acquire();
    __db.beginTransaction();
    try {
      // After this commits, getTopStories returns null until a wrapper with id 1 is inserted
      // again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTopStories.release(_stmt);
    }
  }

  // Returns a Flow that emits the id-1 wrapper, or null when no such row exists. It emits again
  // after each change to `topStories`.
  @Override
  public Flow<StoriesWrapperEntity> getTopStoriesFlow() {
    // The id 1 is fixed in the SQL, so only the wrapper stored with id 1 is ever seen through this
    // flow.
    final String _sql = "SELECT * FROM topStories WHERE id=1";
    // Acquired once for the flow's whole lifetime. The query has no arguments, so nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened. The table list names only `topStories`, so writes to
    // `stories` do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"topStories"}, new Callable<StoriesWrapperEntity>() {
      @Override
      public StoriesWrapperEntity call() throws Exception {
        // Each emission opens a new cursor on the same query object, so the query must stay valid
        // for as long as the flow is collected.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. If any listed column is missing
          // from the table, getColumnIndexOrThrow throws and the flow fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
          final int _cursorIndexOfCuratedTopStories = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_topStories");
          final int _cursorIndexOfCuratedNews = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_news");
          final int _cursorIndexOfCuratedSports = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_sports");
          final int _cursorIndexOfCuratedLifeAndCulture = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_lifeAndCulture");
          final int _cursorIndexOfAutoNews = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_news");
          final int _cursorIndexOfAutoSports = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sports");
          final int _cursorIndexOfAutoLifeAndCulture = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_lifeAndCulture");
          final StoriesWrapperEntity _result;
          // At most the first row is read. With no matching row, _result stays null and the flow
          // emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read with getInt without a null check, matching the numeric id the adapter
            // always binds.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<StoryItemEntity> _tmpElements;
            // A NULL `elements` column reaches the converter as null. What comes back in that case
            // is up to fromString.
            _tmpElements = __storyItemsConverter.fromString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLatest)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLatest);
            }
            final List<StoryItemEntity> _tmpLatest;
            _tmpLatest = __storyItemsConverter.fromString(_tmp_1);
            final CuratedEntity _tmpCurated;
            // A CuratedEntity is rebuilt only if at least one of its four columns is non-NULL. If
            // only curated_sports holds text, a CuratedEntity is built and the other three lists
            // come from fromString(null). If all four are NULL, curated is null.
            if (_cursor.isNull(_cursorIndexOfCuratedTopStories) && _cursor.isNull(_cursorIndexOfCuratedNews) && _cursor.isNull(_cursorIndexOfCuratedSports) && _cursor.isNull(_cursorIndexOfCuratedLifeAndCulture)) {
              _tmpCurated = null;
            } else {
              final List<StoryItemEntity> _tmpTopStories;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCuratedTopStories)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCuratedTopStories);
              }
              _tmpTopStories = __storyItemsConverter.fromString(_tmp_2);
              final List<StoryItemEntity> _tmpNews;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCuratedNews)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCuratedNews);
              }
              _tmpNews = __storyItemsConverter.fromString(_tmp_3);
              final List<StoryItemEntity> _tmpSports;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCuratedSports)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfCuratedSports);
              }
              _tmpSports = __storyItemsConverter.fromString(_tmp_4);
              final List<StoryItemEntity> _tmpLifeAndCulture;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfCuratedLifeAndCulture)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfCuratedLifeAndCulture);
              }
              _tmpLifeAndCulture = __storyItemsConverter.fromString(_tmp_5);
              // The constructor takes the lists in the order topStories, news, sports,
              // lifeAndCulture, which is also the order of the curated_* columns.
              _tmpCurated = new CuratedEntity(_tmpTopStories,_tmpNews,_tmpSports,_tmpLifeAndCulture);
            }
            final AutoEntity _tmpAuto;
            // Auto follows the same rule over its three columns. It becomes null only when
            // auto_news, auto_sports and auto_lifeAndCulture are all NULL.
            if (_cursor.isNull(_cursorIndexOfAutoNews) && _cursor.isNull(_cursorIndexOfAutoSports) && _cursor.isNull(_cursorIndexOfAutoLifeAndCulture)) {
              _tmpAuto = null;
            } else {
              final List<StoryItemEntity> _tmpNews_1;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfAutoNews)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfAutoNews);
              }
              _tmpNews_1 = __storyItemsConverter.fromString(_tmp_6);
              final List<StoryItemEntity> _tmpSports_1;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfAutoSports)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAutoSports);
              }
              _tmpSports_1 = __storyItemsConverter.fromString(_tmp_7);
              final List<StoryItemEntity> _tmpLifeAndCulture_1;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfAutoLifeAndCulture)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfAutoLifeAndCulture);
              }
              _tmpLifeAndCulture_1 = __storyItemsConverter.fromString(_tmp_8);
              _tmpAuto = new AutoEntity(_tmpNews_1,_tmpSports_1,_tmpLifeAndCulture_1);
            }
            // The constructor order (id, curated, auto, elements, latest) differs from the table's
            // column order. Keep this in mind when a field is added or reordered.
            _result = new StoriesWrapperEntity(_tmpId,_tmpCurated,_tmpAuto,_tmpElements,_tmpLatest);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. _statement stays acquired because the flow
          // may call call() again on the next change.
          _cursor.close();
        }
      }

      // The pooled query is returned to Room's pool only when this Callable is garbage-collected.
      // That is the point after which no further re-run can need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot read of the id-1 wrapper. It returns null when the table has no such row.
  @Override
  public StoriesWrapperEntity getTopStories() {
    final String _sql = "SELECT * FROM topStories WHERE id=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs before any cursor is opened. It rejects a blocking read made while a suspending
    // transaction is active and this thread is outside it.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal, so a long read cannot be interrupted
    // from a coroutine.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfCuratedTopStories = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_topStories");
      final int _cursorIndexOfCuratedNews = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_news");
      final int _cursorIndexOfCuratedSports = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_sports");
      final int _cursorIndexOfCuratedLifeAndCulture = CursorUtil.getColumnIndexOrThrow(_cursor, "curated_lifeAndCulture");
      final int _cursorIndexOfAutoNews = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_news");
      final int _cursorIndexOfAutoSports = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sports");
      final int _cursorIndexOfAutoLifeAndCulture = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_lifeAndCulture");
      final StoriesWrapperEntity _result;
      // As in the flow, only the first row matters. An empty result gives a null return rather
      // than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        final List<StoryItemEntity> _tmpElements;
        // The elements column text, or null for NULL, goes straight to the story-list converter.
        _tmpElements = __storyItemsConverter.fromString(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatest)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLatest);
        }
        final List<StoryItemEntity> _tmpLatest;
        _tmpLatest = __storyItemsConverter.fromString(_tmp_1);
        final CuratedEntity _tmpCurated;
        // Same rebuild rule as the flow: curated is non-null when any of the four curated columns
        // holds a value.
        if (_cursor.isNull(_cursorIndexOfCuratedTopStories) && _cursor.isNull(_cursorIndexOfCuratedNews) && _cursor.isNull(_cursorIndexOfCuratedSports) && _cursor.isNull(_cursorIndexOfCuratedLifeAndCulture)) {
          _tmpCurated = null;
        } else {
          final List<StoryItemEntity> _tmpTopStories;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCuratedTopStories)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCuratedTopStories);
          }
          _tmpTopStories = __storyItemsConverter.fromString(_tmp_2);
          final List<StoryItemEntity> _tmpNews;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCuratedNews)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCuratedNews);
          }
          _tmpNews = __storyItemsConverter.fromString(_tmp_3);
          final List<StoryItemEntity> _tmpSports;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCuratedSports)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfCuratedSports);
          }
          _tmpSports = __storyItemsConverter.fromString(_tmp_4);
          final List<StoryItemEntity> _tmpLifeAndCulture;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCuratedLifeAndCulture)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCuratedLifeAndCulture);
          }
          _tmpLifeAndCulture = __storyItemsConverter.fromString(_tmp_5);
          _tmpCurated = new CuratedEntity(_tmpTopStories,_tmpNews,_tmpSports,_tmpLifeAndCulture);
        }
        final AutoEntity _tmpAuto;
        // Auto is rebuilt when at least one of its three columns is non-NULL, and left null
        // otherwise.
        if (_cursor.isNull(_cursorIndexOfAutoNews) && _cursor.isNull(_cursorIndexOfAutoSports) && _cursor.isNull(_cursorIndexOfAutoLifeAndCulture)) {
          _tmpAuto = null;
        } else {
          final List<StoryItemEntity> _tmpNews_1;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAutoNews)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAutoNews);
          }
          _tmpNews_1 = __storyItemsConverter.fromString(_tmp_6);
          final List<StoryItemEntity> _tmpSports_1;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAutoSports)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfAutoSports);
          }
          _tmpSports_1 = __storyItemsConverter.fromString(_tmp_7);
          final List<StoryItemEntity> _tmpLifeAndCulture_1;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfAutoLifeAndCulture)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfAutoLifeAndCulture);
          }
          _tmpLifeAndCulture_1 = __storyItemsConverter.fromString(_tmp_8);
          _tmpAuto = new AutoEntity(_tmpNews_1,_tmpSports_1,_tmpLifeAndCulture_1);
        }
        // The assembled wrapper keeps the same constructor order as in the flow: id, curated,
        // auto, elements, latest.
        _result = new StoriesWrapperEntity(_tmpId,_tmpCurated,_tmpAuto,_tmpElements,_tmpLatest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow, this one-shot read releases its pooled query right after closing the
      // cursor, since it will not run again.
      _statement.release();
    }
  }

  // Suspending count of `topStories` rows, computed on Room's query executor.
  @Override
  public Object getTopStoriesCount(final Continuation<? super Integer> continuation) {
    // COUNT(id) counts rows with a non-NULL id and always yields exactly one row. An empty table
    // gives 0, not null.
    final String _sql = "SELECT COUNT(id) FROM topStories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels the signal if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single result row is read at column 0, the only column a COUNT query returns.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // This checks for NULL before converting, so the returned Integer is null when column
            // 0 is NULL and the count otherwise.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released inside the callable's finally, so it returns to the pool whether
          // the read succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of every story whose categoryId equals the argument, returned as a list and
  // newest displayDate first.
  @Override
  public List<StoryItemEntity> getStoriesBy(final String categoryId) {
    // displayDate is stored as text, so DESC sorts by string comparison. In SQLite, NULL counts as
    // the smallest value, so stories without a displayDate come last. Rows with equal dates come
    // back in no guaranteed order.
    final String _sql = "SELECT * FROM stories WHERE categoryId=? ORDER BY displayDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL. `categoryId=NULL` is never true, so the result is an empty
    // list rather than the stories with no category.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Checked before querying so a blocking call inside an active suspending transaction fails at
    // once instead of waiting.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 53 column positions are resolved once per call, before the row loop. A missing column
      // throws here, before any row is built.
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfAdditionalProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProperties");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLeadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "leadItem");
      final int _cursorIndexOfSecondaryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryItems");
      final int _cursorIndexOfAutoItems = CursorUtil.getColumnIndexOrThrow(_cursor, "autoItems");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
      final int _cursorIndexOfCtaHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaHeadline");
      final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaUrl");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTopStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "topStoryType");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
      final int _cursorIndexOfCreditsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsIds");
      final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
      final int _cursorIndexOfFirstPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfEmbedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_html");
      final int _cursorIndexOfEmbedType = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_type");
      final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_url");
      final int _cursorIndexOfCreditsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "_creditsby");
      final int _cursorIndexOfTaxonomyTagsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytagsEntity");
      final int _cursorIndexOfTaxonomyTopicsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytopicsEntity");
      final int _cursorIndexOfTaxonomyAuxiliariesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyauxiliariesEntity");
      final int _cursorIndexOfTaxonomyKeywordsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomykeywordsEntity");
      final int _cursorIndexOfTaxonomySectionsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomysectionsEntity");
      final int _cursorIndexOfTaxonomyPrimarySectionEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyprimarySectionEntity");
      final int _cursorIndexOfHeadlinesBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_basic");
      final int _cursorIndexOfHeadlinesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_mobile");
      final int _cursorIndexOfHeadlinesNative = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_native");
      final int _cursorIndexOfHeadlinesPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_print");
      final int _cursorIndexOfHeadlinesTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_tablet");
      final int _cursorIndexOfHeadlinesWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_web");
      final int _cursorIndexOfHeadlinesMetaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_metaTitle");
      final int _cursorIndexOfDescriptionBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "description_basic");
      // The list is sized to the cursor's row count up front. An empty result returns an empty
      // list, never null.
      final List<StoryItemEntity> _result = new ArrayList<StoryItemEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits each matching row exactly
      // once, in the ORDER BY order.
      while(_cursor.moveToNext()) {
        final StoryItemEntity _item;
        final int _tmpStoryId;
        // storyId and level are read with getInt and no null check; all other scalar columns fall
        // back to null when NULL.
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final String _tmpTreatment;
        if (_cursor.isNull(_cursorIndexOfTreatment)) {
          _tmpTreatment = null;
        } else {
          _tmpTreatment = _cursor.getString(_cursorIndexOfTreatment);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpPublishedDate;
        if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
          _tmpPublishedDate = null;
        } else {
          _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
        }
        final String _tmpDisplayDate;
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _tmpDisplayDate = null;
        } else {
          _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
        }
        final String _tmpAuthors;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmpAuthors = null;
        } else {
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        }
        final Boolean _tmpIsPremium;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPremium)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        }
        // NULL gives a null Boolean, 0 gives false, and any other integer gives true. For example,
        // a stored 1 becomes true.
        _tmpIsPremium = _tmp == null ? null : _tmp != 0;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        // The tags text goes back through the same string-list converter that wrote it, with null
        // passed for a NULL column.
        _tmpTags = __stringListConverter.fromString(_tmp_1);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final List<StoryItemEntity> _tmpElements;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfElements);
        }
        // elements, items, secondaryItems and autoItems all use the story-list converter; only
        // leadItem uses the single-item one.
        _tmpElements = __storyItemsConverter.fromString(_tmp_2);
        final StoryAdditionalProperties _tmpAdditionalProperties;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAdditionalProperties)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalProperties);
        }
        // The additionalProperties column text, or null for NULL, is turned back into one
        // StoryAdditionalProperties object.
        _tmpAdditionalProperties = __storyAdditionalPropertiesConverter.fromString(_tmp_3);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final List<StoryItemEntity> _tmpItems;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfItems);
        }
        _tmpItems = __storyItemsConverter.fromString(_tmp_4);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final StoryItemEntity _tmpLeadItem;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLeadItem)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLeadItem);
        }
        // leadItem must be read with the single-item converter, mirroring the story adapter, or
        // the stored shape would not match.
        _tmpLeadItem = __storyItemConverter.fromString(_tmp_5);
        final List<StoryItemEntity> _tmpSecondaryItems;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSecondaryItems)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSecondaryItems);
        }
        _tmpSecondaryItems = __storyItemsConverter.fromString(_tmp_6);
        final List<StoryItemEntity> _tmpAutoItems;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAutoItems)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAutoItems);
        }
        _tmpAutoItems = __storyItemsConverter.fromString(_tmp_7);
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        }
        final String _tmpCtaHeadline;
        if (_cursor.isNull(_cursorIndexOfCtaHeadline)) {
          _tmpCtaHeadline = null;
        } else {
          _tmpCtaHeadline = _cursor.getString(_cursorIndexOfCtaHeadline);
        }
        final String _tmpCtaUrl;
        if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
          _tmpCtaUrl = null;
        } else {
          _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final TopStoryType _tmpTopStoryType;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTopStoryType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTopStoryType);
        }
        // The topStoryType text is turned back into a TopStoryType by the same converter that
        // produced it on insert.
        _tmpTopStoryType = __topStoryTypeConverter.fromString(_tmp_8);
        final String _tmpWebsiteUrl;
        if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
          _tmpWebsiteUrl = null;
        } else {
          _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        }
        final String _tmpCreditsIds;
        if (_cursor.isNull(_cursorIndexOfCreditsIds)) {
          _tmpCreditsIds = null;
        } else {
          _tmpCreditsIds = _cursor.getString(_cursorIndexOfCreditsIds);
        }
        final String _tmpByLine;
        if (_cursor.isNull(_cursorIndexOfByLine)) {
          _tmpByLine = null;
        } else {
          _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
        }
        final String _tmpFirstPublishDate;
        if (_cursor.isNull(_cursorIndexOfFirstPublishDate)) {
          _tmpFirstPublishDate = null;
        } else {
          _tmpFirstPublishDate = _cursor.getString(_cursorIndexOfFirstPublishDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final Boolean _tmpIsSaved;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsSaved)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsSaved);
        }
        // Same mapping as isPremium: NULL gives null, 0 gives false, and any non-zero value gives
        // true.
        _tmpIsSaved = _tmp_9 == null ? null : _tmp_9 != 0;
        final StoryEmbed _tmpEmbed;
        // The embed is built when at least one of embed_html, embed_type and embed_url is
        // non-NULL; otherwise it is null. A row with only embed_url set produces a StoryEmbed with
        // null html and whatever fromString(null) returns for the type.
        if (!(_cursor.isNull(_cursorIndexOfEmbedHtml) && _cursor.isNull(_cursorIndexOfEmbedType) && _cursor.isNull(_cursorIndexOfEmbedUrl))) {
          final String _tmpHtml;
          if (_cursor.isNull(_cursorIndexOfEmbedHtml)) {
            _tmpHtml = null;
          } else {
            _tmpHtml = _cursor.getString(_cursorIndexOfEmbedHtml);
          }
          final EmbedType _tmpType_1;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfEmbedType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfEmbedType);
          }
          _tmpType_1 = __embedTypeConverter.fromString(_tmp_10);
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfEmbedUrl);
          }
          _tmpEmbed = new StoryEmbed(_tmpHtml,_tmpType_1,_tmpUrl_1);
        } else {
          _tmpEmbed = null;
        }
        final StoryItemCredits _tmpCredits;
        // Credits depend on `_creditsby` alone. A non-NULL value builds StoryItemCredits around
        // the converted list, and NULL gives null credits.
        if (!_cursor.isNull(_cursorIndexOfCreditsBy)) {
          final List<StoryItemBy> _tmpBy;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfCreditsBy)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfCreditsBy);
          }
          _tmpBy = __storyItemByConverter.fromString(_tmp_11);
          _tmpCredits = new StoryItemCredits(_tmpBy);
        } else {
          _tmpCredits = null;
        }
        final TaxonomyEntity _tmpTaxonomy;
        // The taxonomy is rebuilt when any of its six columns is non-NULL. Each part is converted
        // on its own, so a row with only sections stored still gets a TaxonomyEntity.
        if (!(_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity) && _cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity) && _cursor.isNull(_cursorIndexOfTaxonomySectionsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity))) {
          final List<TagsEntity> _tmpTagsEntity;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfTaxonomyTagsEntity);
          }
          _tmpTagsEntity = __tagsItemsConverter.fromString(_tmp_12);
          final List<TopicsEntity> _tmpTopicsEntity;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfTaxonomyTopicsEntity);
          }
          _tmpTopicsEntity = __topicsItemsConverter.fromString(_tmp_13);
          final List<AuxiliariesEntity> _tmpAuxiliariesEntity;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfTaxonomyAuxiliariesEntity);
          }
          _tmpAuxiliariesEntity = __auxiliariesItemsConverter.fromString(_tmp_14);
          final List<KeywordsEntity> _tmpKeywordsEntity;
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfTaxonomyKeywordsEntity);
          }
          _tmpKeywordsEntity = __keywordsItemsConverter.fromString(_tmp_15);
          final List<SectionsEntity> _tmpSectionsEntity;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfTaxonomySectionsEntity)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfTaxonomySectionsEntity);
          }
          _tmpSectionsEntity = __sectionsItemsConverter.fromString(_tmp_16);
          final PrimarySectionEntity _tmpPrimarySectionEntity;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfTaxonomyPrimarySectionEntity);
          }
          _tmpPrimarySectionEntity = __primarySectionConverter.fromString(_tmp_17);
          _tmpTaxonomy = new TaxonomyEntity(_tmpTagsEntity,_tmpTopicsEntity,_tmpAuxiliariesEntity,_tmpKeywordsEntity,_tmpSectionsEntity,_tmpPrimarySectionEntity);
        } else {
          _tmpTaxonomy = null;
        }
        final StoryHeadline _tmpHeadlines;
        if (!(_cursor.isNull(_cursorIndexOfHeadlinesBasic) && _cursor.isNull(_cursorIndexOfHeadlinesMobile) && _cursor.isNull(_cursorIndexOfHeadlinesNative) && _cursor.isNull(_cursorIndexOfHeadlinesPrint) && _cursor.isNull(_cursorIndexOfHeadlinesTablet) && _cursor.isNull(_cursorIndexOfHeadlinesWeb) && _cursor.isNull(_cursorIndexOfHeadlinesMetaTitle))) {
          // StoryHeadline is filled through its no-argument constructor and setters, unlike the
          // other nested types, which take constructor arguments.
          _tmpHeadlines = new StoryHeadline();
          final String _tmpBasic;
          if (_cursor.isNull(_cursorIndexOfHeadlinesBasic)) {
            _tmpBasic = null;
          } else {
            _tmpBasic = _cursor.getString(_cursorIndexOfHeadlinesBasic);
          }
          _tmpHeadlines.setBasic(_tmpBasic);
          final String _tmpMobile;
          if (_cursor.isNull(_cursorIndexOfHeadlinesMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _cursor.getString(_cursorIndexOfHeadlinesMobile);
          }
          _tmpHeadlines.setMobile(_tmpMobile);
          final String _tmpNative;
          if (_cursor.isNull(_cursorIndexOfHeadlinesNative)) {
            _tmpNative = null;
          } else {
            _tmpNative = _cursor.getString(_cursorIndexOfHeadlinesNative);
          }
          _tmpHeadlines.setNative(_tmpNative);
          final String _tmpPrint;
          if (_cursor.isNull(_cursorIndexOfHeadlinesPrint)) {
            _tmpPrint = null;
          } else {
            _tmpPrint = _cursor.getString(_cursorIndexOfHeadlinesPrint);
          }
          _tmpHeadlines.setPrint(_tmpPrint);
          final String _tmpTablet;
          if (_cursor.isNull(_cursorIndexOfHeadlinesTablet)) {
            _tmpTablet = null;
          } else {
            _tmpTablet = _cursor.getString(_cursorIndexOfHeadlinesTablet);
          }
          _tmpHeadlines.setTablet(_tmpTablet);
          final String _tmpWeb;
          if (_cursor.isNull(_cursorIndexOfHeadlinesWeb)) {
            _tmpWeb = null;
          } else {
            _tmpWeb = _cursor.getString(_cursorIndexOfHeadlinesWeb);
          }
          _tmpHeadlines.setWeb(_tmpWeb);
          final String _tmpMetaTitle;
          if (_cursor.isNull(_cursorIndexOfHeadlinesMetaTitle)) {
            _tmpMetaTitle = null;
          } else {
            _tmpMetaTitle = _cursor.getString(_cursorIndexOfHeadlinesMetaTitle);
          }
          _tmpHeadlines.setMetaTitle(_tmpMetaTitle);
        } else {
          _tmpHeadlines = null;
        }
        final StoryDescription _tmpDescription;
        // The description exists exactly when description_basic is non-NULL, and it then wraps
        // that text.
        if (!(_cursor.isNull(_cursorIndexOfDescriptionBasic))) {
          final String _tmpBasic_1;
          if (_cursor.isNull(_cursorIndexOfDescriptionBasic)) {
            _tmpBasic_1 = null;
          } else {
            _tmpBasic_1 = _cursor.getString(_cursorIndexOfDescriptionBasic);
          }
          _tmpDescription = new StoryDescription(_tmpBasic_1);
        } else {
          _tmpDescription = null;
        }
        // Constructor arguments follow StoryItemEntity's own order, not the column order: embed
        // comes after content, credits and taxonomy after subtitle, and headlines and description
        // after headline. Check each position when a field changes.
        _item = new StoryItemEntity(_tmpStoryId,_tmpId,_tmpType,_tmpLevel,_tmpTreatment,_tmpUrl,_tmpSummary,_tmpPublishedDate,_tmpDisplayDate,_tmpAuthors,_tmpIsPremium,_tmpLabel,_tmpTags,_tmpImage,_tmpContent,_tmpEmbed,_tmpElements,_tmpAdditionalProperties,_tmpCaption,_tmpItems,_tmpSubtitle,_tmpCredits,_tmpTaxonomy,_tmpLeadItem,_tmpSecondaryItems,_tmpAutoItems,_tmpHeadline,_tmpHeadlines,_tmpDescription,_tmpPublishDate,_tmpCtaHeadline,_tmpCtaUrl,_tmpCategoryId,_tmpTopStoryType,_tmpWebsiteUrl,_tmpCreditsIds,_tmpByLine,_tmpFirstPublishDate,_tmpLastUpdatedDate,_tmpIsSaved);
        _result.add(_item);
      }
      // The list holds one entity per matching row, in displayDate order.
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and pooled query are given back in finally, so an exception while building
      // rows still frees them.
      _statement.release();
    }
  }

  // Blocking count of stories in one category. It returns 0 when none match.
  @Override
  public int getStoriesCountBy(final String categoryId) {
    // COUNT(id) skips rows whose `id` is NULL, so a story stored with a null id is not counted
    // even when its categoryId matches.
    final String _sql = "SELECT COUNT(id) FROM stories WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId makes `categoryId=NULL` match nothing, so the result is 0.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row, read with getInt. The 0 fallback covers a cursor with no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup of one story by its string `id`. It resolves to null when no row matches.
  @Override
  public Object getStoryBy(final String storyId,
      final Continuation<? super StoryItemEntity> continuation) {
    // `id` is matched, not storyId. If several rows share an id, moveToFirst below takes whichever
    // SQLite returns first, since there is no ORDER BY.
    final String _sql = "SELECT * FROM stories WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound when this method is called, before the callable runs. A null storyId
    // matches no row and yields null.
    if (storyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyId);
    }
    // Paired with the execute call below, which cancels the signal if the awaiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The callable runs on Room's query executor, not on the caller's
    // thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StoryItemEntity>() {
      @Override
      public StoryItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
          final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfAdditionalProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProperties");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLeadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "leadItem");
          final int _cursorIndexOfSecondaryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryItems");
          final int _cursorIndexOfAutoItems = CursorUtil.getColumnIndexOrThrow(_cursor, "autoItems");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCtaHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaHeadline");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfTopStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "topStoryType");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCreditsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsIds");
          final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
          final int _cursorIndexOfFirstPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishDate");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfEmbedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_html");
          final int _cursorIndexOfEmbedType = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_type");
          final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_url");
          final int _cursorIndexOfCreditsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "_creditsby");
          final int _cursorIndexOfTaxonomyTagsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytagsEntity");
          final int _cursorIndexOfTaxonomyTopicsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytopicsEntity");
          final int _cursorIndexOfTaxonomyAuxiliariesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyauxiliariesEntity");
          final int _cursorIndexOfTaxonomyKeywordsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomykeywordsEntity");
          final int _cursorIndexOfTaxonomySectionsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomysectionsEntity");
          final int _cursorIndexOfTaxonomyPrimarySectionEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyprimarySectionEntity");
          final int _cursorIndexOfHeadlinesBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_basic");
          final int _cursorIndexOfHeadlinesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_mobile");
          final int _cursorIndexOfHeadlinesNative = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_native");
          final int _cursorIndexOfHeadlinesPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_print");
          final int _cursorIndexOfHeadlinesTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_tablet");
          final int _cursorIndexOfHeadlinesWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_web");
          final int _cursorIndexOfHeadlinesMetaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_metaTitle");
          final int _cursorIndexOfDescriptionBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "description_basic");
          final StoryItemEntity _result;
          // Only the first row is turned into an entity. With no row the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpTreatment;
            if (_cursor.isNull(_cursorIndexOfTreatment)) {
              _tmpTreatment = null;
            } else {
              _tmpTreatment = _cursor.getString(_cursorIndexOfTreatment);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPublishedDate;
            if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
              _tmpPublishedDate = null;
            } else {
              _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            }
            final String _tmpDisplayDate;
            if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
              _tmpDisplayDate = null;
            } else {
              _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            }
            final String _tmpAuthors;
            if (_cursor.isNull(_cursorIndexOfAuthors)) {
              _tmpAuthors = null;
            } else {
              _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            // isPremium returns to a nullable Boolean: NULL gives null, otherwise any non-zero
            // integer is true.
            _tmpIsPremium = _tmp == null ? null : _tmp != 0;
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.fromString(_tmp_1);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<StoryItemEntity> _tmpElements;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfElements);
            }
            _tmpElements = __storyItemsConverter.fromString(_tmp_2);
            final StoryAdditionalProperties _tmpAdditionalProperties;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdditionalProperties)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalProperties);
            }
            _tmpAdditionalProperties = __storyAdditionalPropertiesConverter.fromString(_tmp_3);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<StoryItemEntity> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __storyItemsConverter.fromString(_tmp_4);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final StoryItemEntity _tmpLeadItem;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLeadItem)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLeadItem);
            }
            // The single-item converter rebuilds leadItem, matching how the story adapter wrote
            // it.
            _tmpLeadItem = __storyItemConverter.fromString(_tmp_5);
            final List<StoryItemEntity> _tmpSecondaryItems;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSecondaryItems)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSecondaryItems);
            }
            _tmpSecondaryItems = __storyItemsConverter.fromString(_tmp_6);
            final List<StoryItemEntity> _tmpAutoItems;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAutoItems)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAutoItems);
            }
            _tmpAutoItems = __storyItemsConverter.fromString(_tmp_7);
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpPublishDate;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmpPublishDate = null;
            } else {
              _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            }
            final String _tmpCtaHeadline;
            if (_cursor.isNull(_cursorIndexOfCtaHeadline)) {
              _tmpCtaHeadline = null;
            } else {
              _tmpCtaHeadline = _cursor.getString(_cursorIndexOfCtaHeadline);
            }
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final TopStoryType _tmpTopStoryType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTopStoryType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTopStoryType);
            }
            _tmpTopStoryType = __topStoryTypeConverter.fromString(_tmp_8);
            final String _tmpWebsiteUrl;
            if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null;
            } else {
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            }
            final String _tmpCreditsIds;
            if (_cursor.isNull(_cursorIndexOfCreditsIds)) {
              _tmpCreditsIds = null;
            } else {
              _tmpCreditsIds = _cursor.getString(_cursorIndexOfCreditsIds);
            }
            final String _tmpByLine;
            if (_cursor.isNull(_cursorIndexOfByLine)) {
              _tmpByLine = null;
            } else {
              _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
            }
            final String _tmpFirstPublishDate;
            if (_cursor.isNull(_cursorIndexOfFirstPublishDate)) {
              _tmpFirstPublishDate = null;
            } else {
              _tmpFirstPublishDate = _cursor.getString(_cursorIndexOfFirstPublishDate);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final Boolean _tmpIsSaved;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsSaved)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSaved);
            }
            // isSaved becomes true for a stored 1, false for 0 and null for NULL. This is the flag
            // that update changes.
            _tmpIsSaved = _tmp_9 == null ? null : _tmp_9 != 0;
            final StoryEmbed _tmpEmbed;
            // As in the list reads, the embed is null only when all three embed columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfEmbedHtml) && _cursor.isNull(_cursorIndexOfEmbedType) && _cursor.isNull(_cursorIndexOfEmbedUrl))) {
              final String _tmpHtml;
              if (_cursor.isNull(_cursorIndexOfEmbedHtml)) {
                _tmpHtml = null;
              } else {
                _tmpHtml = _cursor.getString(_cursorIndexOfEmbedHtml);
              }
              final EmbedType _tmpType_1;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEmbedType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfEmbedType);
              }
              _tmpType_1 = __embedTypeConverter.fromString(_tmp_10);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfEmbedUrl);
              }
              _tmpEmbed = new StoryEmbed(_tmpHtml,_tmpType_1,_tmpUrl_1);
            } else {
              _tmpEmbed = null;
            }
            final StoryItemCredits _tmpCredits;
            // NULL in `_creditsby` leaves credits null. Any stored text, even one that converts to
            // an empty list, produces a StoryItemCredits.
            if (!_cursor.isNull(_cursorIndexOfCreditsBy)) {
              final List<StoryItemBy> _tmpBy;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfCreditsBy)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfCreditsBy);
              }
              _tmpBy = __storyItemByConverter.fromString(_tmp_11);
              _tmpCredits = new StoryItemCredits(_tmpBy);
            } else {
              _tmpCredits = null;
            }
            final TaxonomyEntity _tmpTaxonomy;
            // The taxonomy is non-null when at least one of its six columns holds a value. Missing
            // parts come from each converter's fromString(null).
            if (!(_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity) && _cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity) && _cursor.isNull(_cursorIndexOfTaxonomySectionsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity))) {
              final List<TagsEntity> _tmpTagsEntity;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfTaxonomyTagsEntity);
              }
              _tmpTagsEntity = __tagsItemsConverter.fromString(_tmp_12);
              final List<TopicsEntity> _tmpTopicsEntity;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTaxonomyTopicsEntity);
              }
              _tmpTopicsEntity = __topicsItemsConverter.fromString(_tmp_13);
              final List<AuxiliariesEntity> _tmpAuxiliariesEntity;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfTaxonomyAuxiliariesEntity);
              }
              _tmpAuxiliariesEntity = __auxiliariesItemsConverter.fromString(_tmp_14);
              final List<KeywordsEntity> _tmpKeywordsEntity;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfTaxonomyKeywordsEntity);
              }
              _tmpKeywordsEntity = __keywordsItemsConverter.fromString(_tmp_15);
              final List<SectionsEntity> _tmpSectionsEntity;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfTaxonomySectionsEntity)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfTaxonomySectionsEntity);
              }
              _tmpSectionsEntity = __sectionsItemsConverter.fromString(_tmp_16);
              final PrimarySectionEntity _tmpPrimarySectionEntity;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfTaxonomyPrimarySectionEntity);
              }
              _tmpPrimarySectionEntity = __primarySectionConverter.fromString(_tmp_17);
              _tmpTaxonomy = new TaxonomyEntity(_tmpTagsEntity,_tmpTopicsEntity,_tmpAuxiliariesEntity,_tmpKeywordsEntity,_tmpSectionsEntity,_tmpPrimarySectionEntity);
            } else {
              _tmpTaxonomy = null;
            }
            final StoryHeadline _tmpHeadlines;
            // Headlines are built only if any of the seven headline columns is non-NULL. Absent
            // variants are set to null through their setters.
            if (!(_cursor.isNull(_cursorIndexOfHeadlinesBasic) && _cursor.isNull(_cursorIndexOfHeadlinesMobile) && _cursor.isNull(_cursorIndexOfHeadlinesNative) && _cursor.isNull(_cursorIndexOfHeadlinesPrint) && _cursor.isNull(_cursorIndexOfHeadlinesTablet) && _cursor.isNull(_cursorIndexOfHeadlinesWeb) && _cursor.isNull(_cursorIndexOfHeadlinesMetaTitle))) {
              _tmpHeadlines = new StoryHeadline();
              final String _tmpBasic;
              if (_cursor.isNull(_cursorIndexOfHeadlinesBasic)) {
                _tmpBasic = null;
              } else {
                _tmpBasic = _cursor.getString(_cursorIndexOfHeadlinesBasic);
              }
              _tmpHeadlines.setBasic(_tmpBasic);
              final String _tmpMobile;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMobile)) {
                _tmpMobile = null;
              } else {
                _tmpMobile = _cursor.getString(_cursorIndexOfHeadlinesMobile);
              }
              _tmpHeadlines.setMobile(_tmpMobile);
              final String _tmpNative;
              if (_cursor.isNull(_cursorIndexOfHeadlinesNative)) {
                _tmpNative = null;
              } else {
                _tmpNative = _cursor.getString(_cursorIndexOfHeadlinesNative);
              }
              _tmpHeadlines.setNative(_tmpNative);
              final String _tmpPrint;
              if (_cursor.isNull(_cursorIndexOfHeadlinesPrint)) {
                _tmpPrint = null;
              } else {
                _tmpPrint = _cursor.getString(_cursorIndexOfHeadlinesPrint);
              }
              _tmpHeadlines.setPrint(_tmpPrint);
              final String _tmpTablet;
              if (_cursor.isNull(_cursorIndexOfHeadlinesTablet)) {
                _tmpTablet = null;
              } else {
                _tmpTablet = _cursor.getString(_cursorIndexOfHeadlinesTablet);
              }
              _tmpHeadlines.setTablet(_tmpTablet);
              final String _tmpWeb;
              if (_cursor.isNull(_cursorIndexOfHeadlinesWeb)) {
                _tmpWeb = null;
              } else {
                _tmpWeb = _cursor.getString(_cursorIndexOfHeadlinesWeb);
              }
              _tmpHeadlines.setWeb(_tmpWeb);
              final String _tmpMetaTitle;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMetaTitle)) {
                _tmpMetaTitle = null;
              } else {
                _tmpMetaTitle = _cursor.getString(_cursorIndexOfHeadlinesMetaTitle);
              }
              _tmpHeadlines.setMetaTitle(_tmpMetaTitle);
            } else {
              _tmpHeadlines = null;
            }
            final StoryDescription _tmpDescription;
            // A non-NULL description_basic becomes a StoryDescription, and NULL gives a null
            // description.
            if (!(_cursor.isNull(_cursorIndexOfDescriptionBasic))) {
              final String _tmpBasic_1;
              if (_cursor.isNull(_cursorIndexOfDescriptionBasic)) {
                _tmpBasic_1 = null;
              } else {
                _tmpBasic_1 = _cursor.getString(_cursorIndexOfDescriptionBasic);
              }
              _tmpDescription = new StoryDescription(_tmpBasic_1);
            } else {
              _tmpDescription = null;
            }
            // Arguments follow StoryItemEntity's constructor order, which is the same as in
            // getStoriesBy.
            _result = new StoryItemEntity(_tmpStoryId,_tmpId,_tmpType,_tmpLevel,_tmpTreatment,_tmpUrl,_tmpSummary,_tmpPublishedDate,_tmpDisplayDate,_tmpAuthors,_tmpIsPremium,_tmpLabel,_tmpTags,_tmpImage,_tmpContent,_tmpEmbed,_tmpElements,_tmpAdditionalProperties,_tmpCaption,_tmpItems,_tmpSubtitle,_tmpCredits,_tmpTaxonomy,_tmpLeadItem,_tmpSecondaryItems,_tmpAutoItems,_tmpHeadline,_tmpHeadlines,_tmpDescription,_tmpPublishDate,_tmpCtaHeadline,_tmpCtaUrl,_tmpCategoryId,_tmpTopStoryType,_tmpWebsiteUrl,_tmpCreditsIds,_tmpByLine,_tmpFirstPublishDate,_tmpLastUpdatedDate,_tmpIsSaved);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and query are both freed in finally, after either the found entity or null has
          // been chosen.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of every row in `stories`, returned as a list of entities.
  @Override
  public Object getAllStories(final Continuation<? super List<StoryItemEntity>> continuation) {
    // There is no WHERE and no ORDER BY, so the list contains all stories in whatever order SQLite
    // yields them.
    final String _sql = "SELECT * FROM stories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the coroutine awaiting
    // the result is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoryItemEntity>>() {
      @Override
      public List<StoryItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
          final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfAdditionalProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProperties");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLeadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "leadItem");
          final int _cursorIndexOfSecondaryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryItems");
          final int _cursorIndexOfAutoItems = CursorUtil.getColumnIndexOrThrow(_cursor, "autoItems");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCtaHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaHeadline");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfTopStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "topStoryType");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCreditsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsIds");
          final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
          final int _cursorIndexOfFirstPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishDate");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfEmbedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_html");
          final int _cursorIndexOfEmbedType = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_type");
          final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_url");
          final int _cursorIndexOfCreditsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "_creditsby");
          final int _cursorIndexOfTaxonomyTagsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytagsEntity");
          final int _cursorIndexOfTaxonomyTopicsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytopicsEntity");
          final int _cursorIndexOfTaxonomyAuxiliariesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyauxiliariesEntity");
          final int _cursorIndexOfTaxonomyKeywordsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomykeywordsEntity");
          final int _cursorIndexOfTaxonomySectionsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomysectionsEntity");
          final int _cursorIndexOfTaxonomyPrimarySectionEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyprimarySectionEntity");
          final int _cursorIndexOfHeadlinesBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_basic");
          final int _cursorIndexOfHeadlinesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_mobile");
          final int _cursorIndexOfHeadlinesNative = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_native");
          final int _cursorIndexOfHeadlinesPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_print");
          final int _cursorIndexOfHeadlinesTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_tablet");
          final int _cursorIndexOfHeadlinesWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_web");
          final int _cursorIndexOfHeadlinesMetaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_metaTitle");
          final int _cursorIndexOfDescriptionBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "description_basic");
          // Sized from the cursor count. An empty table produces an empty list rather than null.
          final List<StoryItemEntity> _result = new ArrayList<StoryItemEntity>(_cursor.getCount());
          // Each pass builds one StoryItemEntity from the current row using the column positions
          // resolved above.
          while(_cursor.moveToNext()) {
            final StoryItemEntity _item;
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpTreatment;
            if (_cursor.isNull(_cursorIndexOfTreatment)) {
              _tmpTreatment = null;
            } else {
              _tmpTreatment = _cursor.getString(_cursorIndexOfTreatment);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPublishedDate;
            if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
              _tmpPublishedDate = null;
            } else {
              _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            }
            final String _tmpDisplayDate;
            if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
              _tmpDisplayDate = null;
            } else {
              _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            }
            final String _tmpAuthors;
            if (_cursor.isNull(_cursorIndexOfAuthors)) {
              _tmpAuthors = null;
            } else {
              _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            // isPremium: NULL gives null, 0 gives false, and any other integer gives true.
            _tmpIsPremium = _tmp == null ? null : _tmp != 0;
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.fromString(_tmp_1);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<StoryItemEntity> _tmpElements;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfElements);
            }
            // The elements column text goes through the story-list converter, which receives null
            // when the column is NULL.
            _tmpElements = __storyItemsConverter.fromString(_tmp_2);
            final StoryAdditionalProperties _tmpAdditionalProperties;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdditionalProperties)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalProperties);
            }
            _tmpAdditionalProperties = __storyAdditionalPropertiesConverter.fromString(_tmp_3);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<StoryItemEntity> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __storyItemsConverter.fromString(_tmp_4);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final StoryItemEntity _tmpLeadItem;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLeadItem)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLeadItem);
            }
            // As elsewhere, leadItem alone uses the single-item converter.
            _tmpLeadItem = __storyItemConverter.fromString(_tmp_5);
            final List<StoryItemEntity> _tmpSecondaryItems;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSecondaryItems)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSecondaryItems);
            }
            _tmpSecondaryItems = __storyItemsConverter.fromString(_tmp_6);
            final List<StoryItemEntity> _tmpAutoItems;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAutoItems)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAutoItems);
            }
            _tmpAutoItems = __storyItemsConverter.fromString(_tmp_7);
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpPublishDate;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmpPublishDate = null;
            } else {
              _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            }
            final String _tmpCtaHeadline;
            if (_cursor.isNull(_cursorIndexOfCtaHeadline)) {
              _tmpCtaHeadline = null;
            } else {
              _tmpCtaHeadline = _cursor.getString(_cursorIndexOfCtaHeadline);
            }
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final TopStoryType _tmpTopStoryType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTopStoryType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTopStoryType);
            }
            _tmpTopStoryType = __topStoryTypeConverter.fromString(_tmp_8);
            final String _tmpWebsiteUrl;
            if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null;
            } else {
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            }
            final String _tmpCreditsIds;
            if (_cursor.isNull(_cursorIndexOfCreditsIds)) {
              _tmpCreditsIds = null;
            } else {
              _tmpCreditsIds = _cursor.getString(_cursorIndexOfCreditsIds);
            }
            final String _tmpByLine;
            if (_cursor.isNull(_cursorIndexOfByLine)) {
              _tmpByLine = null;
            } else {
              _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
            }
            final String _tmpFirstPublishDate;
            if (_cursor.isNull(_cursorIndexOfFirstPublishDate)) {
              _tmpFirstPublishDate = null;
            } else {
              _tmpFirstPublishDate = _cursor.getString(_cursorIndexOfFirstPublishDate);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final Boolean _tmpIsSaved;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsSaved)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSaved);
            }
            // isSaved: NULL gives null, and otherwise non-zero means true.
            _tmpIsSaved = _tmp_9 == null ? null : _tmp_9 != 0;
            final StoryEmbed _tmpEmbed;
            // The embed is rebuilt when at least one of its three columns is non-NULL, and left
            // null otherwise.
            if (!(_cursor.isNull(_cursorIndexOfEmbedHtml) && _cursor.isNull(_cursorIndexOfEmbedType) && _cursor.isNull(_cursorIndexOfEmbedUrl))) {
              final String _tmpHtml;
              if (_cursor.isNull(_cursorIndexOfEmbedHtml)) {
                _tmpHtml = null;
              } else {
                _tmpHtml = _cursor.getString(_cursorIndexOfEmbedHtml);
              }
              final EmbedType _tmpType_1;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEmbedType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfEmbedType);
              }
              _tmpType_1 = __embedTypeConverter.fromString(_tmp_10);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfEmbedUrl);
              }
              _tmpEmbed = new StoryEmbed(_tmpHtml,_tmpType_1,_tmpUrl_1);
            } else {
              _tmpEmbed = null;
            }
            final StoryItemCredits _tmpCredits;
            // Credits exist exactly when `_creditsby` is non-NULL.
            if (!_cursor.isNull(_cursorIndexOfCreditsBy)) {
              final List<StoryItemBy> _tmpBy;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfCreditsBy)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfCreditsBy);
              }
              _tmpBy = __storyItemByConverter.fromString(_tmp_11);
              _tmpCredits = new StoryItemCredits(_tmpBy);
            } else {
              _tmpCredits = null;
            }
            final TaxonomyEntity _tmpTaxonomy;
            // A TaxonomyEntity is rebuilt if any one of the six `_taxonomy…` columns holds a
            // value.
            if (!(_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity) && _cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity) && _cursor.isNull(_cursorIndexOfTaxonomySectionsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity))) {
              final List<TagsEntity> _tmpTagsEntity;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfTaxonomyTagsEntity);
              }
              _tmpTagsEntity = __tagsItemsConverter.fromString(_tmp_12);
              final List<TopicsEntity> _tmpTopicsEntity;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTaxonomyTopicsEntity);
              }
              _tmpTopicsEntity = __topicsItemsConverter.fromString(_tmp_13);
              final List<AuxiliariesEntity> _tmpAuxiliariesEntity;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfTaxonomyAuxiliariesEntity);
              }
              _tmpAuxiliariesEntity = __auxiliariesItemsConverter.fromString(_tmp_14);
              final List<KeywordsEntity> _tmpKeywordsEntity;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfTaxonomyKeywordsEntity);
              }
              _tmpKeywordsEntity = __keywordsItemsConverter.fromString(_tmp_15);
              final List<SectionsEntity> _tmpSectionsEntity;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfTaxonomySectionsEntity)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfTaxonomySectionsEntity);
              }
              _tmpSectionsEntity = __sectionsItemsConverter.fromString(_tmp_16);
              final PrimarySectionEntity _tmpPrimarySectionEntity;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfTaxonomyPrimarySectionEntity);
              }
              _tmpPrimarySectionEntity = __primarySectionConverter.fromString(_tmp_17);
              _tmpTaxonomy = new TaxonomyEntity(_tmpTagsEntity,_tmpTopicsEntity,_tmpAuxiliariesEntity,_tmpKeywordsEntity,_tmpSectionsEntity,_tmpPrimarySectionEntity);
            } else {
              _tmpTaxonomy = null;
            }
            final StoryHeadline _tmpHeadlines;
            // The seven headline columns decide together. All NULL gives a null StoryHeadline, and
            // otherwise an object is filled through setters.
            if (!(_cursor.isNull(_cursorIndexOfHeadlinesBasic) && _cursor.isNull(_cursorIndexOfHeadlinesMobile) && _cursor.isNull(_cursorIndexOfHeadlinesNative) && _cursor.isNull(_cursorIndexOfHeadlinesPrint) && _cursor.isNull(_cursorIndexOfHeadlinesTablet) && _cursor.isNull(_cursorIndexOfHeadlinesWeb) && _cursor.isNull(_cursorIndexOfHeadlinesMetaTitle))) {
              _tmpHeadlines = new StoryHeadline();
              final String _tmpBasic;
              if (_cursor.isNull(_cursorIndexOfHeadlinesBasic)) {
                _tmpBasic = null;
              } else {
                _tmpBasic = _cursor.getString(_cursorIndexOfHeadlinesBasic);
              }
              _tmpHeadlines.setBasic(_tmpBasic);
              final String _tmpMobile;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMobile)) {
                _tmpMobile = null;
              } else {
                _tmpMobile = _cursor.getString(_cursorIndexOfHeadlinesMobile);
              }
              _tmpHeadlines.setMobile(_tmpMobile);
              final String _tmpNative;
              if (_cursor.isNull(_cursorIndexOfHeadlinesNative)) {
                _tmpNative = null;
              } else {
                _tmpNative = _cursor.getString(_cursorIndexOfHeadlinesNative);
              }
              _tmpHeadlines.setNative(_tmpNative);
              final String _tmpPrint;
              if (_cursor.isNull(_cursorIndexOfHeadlinesPrint)) {
                _tmpPrint = null;
              } else {
                _tmpPrint = _cursor.getString(_cursorIndexOfHeadlinesPrint);
              }
              _tmpHeadlines.setPrint(_tmpPrint);
              final String _tmpTablet;
              if (_cursor.isNull(_cursorIndexOfHeadlinesTablet)) {
                _tmpTablet = null;
              } else {
                _tmpTablet = _cursor.getString(_cursorIndexOfHeadlinesTablet);
              }
              _tmpHeadlines.setTablet(_tmpTablet);
              final String _tmpWeb;
              if (_cursor.isNull(_cursorIndexOfHeadlinesWeb)) {
                _tmpWeb = null;
              } else {
                _tmpWeb = _cursor.getString(_cursorIndexOfHeadlinesWeb);
              }
              _tmpHeadlines.setWeb(_tmpWeb);
              final String _tmpMetaTitle;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMetaTitle)) {
                _tmpMetaTitle = null;
              } else {
                _tmpMetaTitle = _cursor.getString(_cursorIndexOfHeadlinesMetaTitle);
              }
              _tmpHeadlines.setMetaTitle(_tmpMetaTitle);
            } else {
              _tmpHeadlines = null;
            }
            final StoryDescription _tmpDescription;
            // The description is present only when description_basic is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfDescriptionBasic))) {
              final String _tmpBasic_1;
              if (_cursor.isNull(_cursorIndexOfDescriptionBasic)) {
                _tmpBasic_1 = null;
              } else {
                _tmpBasic_1 = _cursor.getString(_cursorIndexOfDescriptionBasic);
              }
              _tmpDescription = new StoryDescription(_tmpBasic_1);
            } else {
              _tmpDescription = null;
            }
            // Same constructor order as the other story reads; keep all four read methods in step
            // when a field changes.
            _item = new StoryItemEntity(_tmpStoryId,_tmpId,_tmpType,_tmpLevel,_tmpTreatment,_tmpUrl,_tmpSummary,_tmpPublishedDate,_tmpDisplayDate,_tmpAuthors,_tmpIsPremium,_tmpLabel,_tmpTags,_tmpImage,_tmpContent,_tmpEmbed,_tmpElements,_tmpAdditionalProperties,_tmpCaption,_tmpItems,_tmpSubtitle,_tmpCredits,_tmpTaxonomy,_tmpLeadItem,_tmpSecondaryItems,_tmpAutoItems,_tmpHeadline,_tmpHeadlines,_tmpDescription,_tmpPublishDate,_tmpCtaHeadline,_tmpCtaUrl,_tmpCategoryId,_tmpTopStoryType,_tmpWebsiteUrl,_tmpCreditsIds,_tmpByLine,_tmpFirstPublishDate,_tmpLastUpdatedDate,_tmpIsSaved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the cursor closes, on both the success and the failure
          // paths.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of the stories whose isSaved flag equals the argument, with no ordering.
  @Override
  public Object getBookMarkedStories(final boolean isBookmarked,
      final Continuation<? super List<StoryItemEntity>> continuation) {
    // Rows with NULL isSaved match neither isSaved=1 nor isSaved=0. Stories inserted with a null
    // flag therefore appear in neither the bookmarked nor the unbookmarked list until update sets
    // them.
    final String _sql = "SELECT * FROM stories WHERE isSaved=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0, the same encoding the story adapter and update write.
    final int _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Handed to CoroutinesRoom.execute, which cancels the signal when the awaiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoryItemEntity>>() {
      @Override
      public List<StoryItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTreatment = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDate");
          final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfAdditionalProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProperties");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfLeadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "leadItem");
          final int _cursorIndexOfSecondaryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryItems");
          final int _cursorIndexOfAutoItems = CursorUtil.getColumnIndexOrThrow(_cursor, "autoItems");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfCtaHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaHeadline");
          final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfTopStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "topStoryType");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCreditsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsIds");
          final int _cursorIndexOfByLine = CursorUtil.getColumnIndexOrThrow(_cursor, "byLine");
          final int _cursorIndexOfFirstPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstPublishDate");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
          final int _cursorIndexOfEmbedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_html");
          final int _cursorIndexOfEmbedType = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_type");
          final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "embed_url");
          final int _cursorIndexOfCreditsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "_creditsby");
          final int _cursorIndexOfTaxonomyTagsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytagsEntity");
          final int _cursorIndexOfTaxonomyTopicsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomytopicsEntity");
          final int _cursorIndexOfTaxonomyAuxiliariesEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyauxiliariesEntity");
          final int _cursorIndexOfTaxonomyKeywordsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomykeywordsEntity");
          final int _cursorIndexOfTaxonomySectionsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomysectionsEntity");
          final int _cursorIndexOfTaxonomyPrimarySectionEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "_taxonomyprimarySectionEntity");
          final int _cursorIndexOfHeadlinesBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_basic");
          final int _cursorIndexOfHeadlinesMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_mobile");
          final int _cursorIndexOfHeadlinesNative = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_native");
          final int _cursorIndexOfHeadlinesPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_print");
          final int _cursorIndexOfHeadlinesTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_tablet");
          final int _cursorIndexOfHeadlinesWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_web");
          final int _cursorIndexOfHeadlinesMetaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "headlines_metaTitle");
          final int _cursorIndexOfDescriptionBasic = CursorUtil.getColumnIndexOrThrow(_cursor, "description_basic");
          // Sized from the cursor's row count. If no story has the requested flag, the result is
          // an empty list.
          final List<StoryItemEntity> _result = new ArrayList<StoryItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryItemEntity _item;
            final int _tmpStoryId;
            _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpTreatment;
            if (_cursor.isNull(_cursorIndexOfTreatment)) {
              _tmpTreatment = null;
            } else {
              _tmpTreatment = _cursor.getString(_cursorIndexOfTreatment);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPublishedDate;
            if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
              _tmpPublishedDate = null;
            } else {
              _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            }
            final String _tmpDisplayDate;
            if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
              _tmpDisplayDate = null;
            } else {
              _tmpDisplayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            }
            final String _tmpAuthors;
            if (_cursor.isNull(_cursorIndexOfAuthors)) {
              _tmpAuthors = null;
            } else {
              _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
            }
            final Boolean _tmpIsPremium;
            // This holds the row's isPremium value. The name _tmp is already taken in this method
            // by the bound isBookmarked flag, hence _tmp_0.
            final Integer _tmp_0;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            // NULL gives null, 0 gives false, and any other integer gives true.
            _tmpIsPremium = _tmp_0 == null ? null : _tmp_0 != 0;
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.fromString(_tmp_1);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final List<StoryItemEntity> _tmpElements;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfElements);
            }
            _tmpElements = __storyItemsConverter.fromString(_tmp_2);
            final StoryAdditionalProperties _tmpAdditionalProperties;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdditionalProperties)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalProperties);
            }
            _tmpAdditionalProperties = __storyAdditionalPropertiesConverter.fromString(_tmp_3);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final List<StoryItemEntity> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __storyItemsConverter.fromString(_tmp_4);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final StoryItemEntity _tmpLeadItem;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLeadItem)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLeadItem);
            }
            // leadItem is read with the single-item converter, mirroring the write side.
            _tmpLeadItem = __storyItemConverter.fromString(_tmp_5);
            final List<StoryItemEntity> _tmpSecondaryItems;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSecondaryItems)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSecondaryItems);
            }
            _tmpSecondaryItems = __storyItemsConverter.fromString(_tmp_6);
            final List<StoryItemEntity> _tmpAutoItems;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAutoItems)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAutoItems);
            }
            _tmpAutoItems = __storyItemsConverter.fromString(_tmp_7);
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpPublishDate;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmpPublishDate = null;
            } else {
              _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
            }
            final String _tmpCtaHeadline;
            if (_cursor.isNull(_cursorIndexOfCtaHeadline)) {
              _tmpCtaHeadline = null;
            } else {
              _tmpCtaHeadline = _cursor.getString(_cursorIndexOfCtaHeadline);
            }
            final String _tmpCtaUrl;
            if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
              _tmpCtaUrl = null;
            } else {
              _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final TopStoryType _tmpTopStoryType;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTopStoryType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTopStoryType);
            }
            _tmpTopStoryType = __topStoryTypeConverter.fromString(_tmp_8);
            final String _tmpWebsiteUrl;
            if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
              _tmpWebsiteUrl = null;
            } else {
              _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            }
            final String _tmpCreditsIds;
            if (_cursor.isNull(_cursorIndexOfCreditsIds)) {
              _tmpCreditsIds = null;
            } else {
              _tmpCreditsIds = _cursor.getString(_cursorIndexOfCreditsIds);
            }
            final String _tmpByLine;
            if (_cursor.isNull(_cursorIndexOfByLine)) {
              _tmpByLine = null;
            } else {
              _tmpByLine = _cursor.getString(_cursorIndexOfByLine);
            }
            final String _tmpFirstPublishDate;
            if (_cursor.isNull(_cursorIndexOfFirstPublishDate)) {
              _tmpFirstPublishDate = null;
            } else {
              _tmpFirstPublishDate = _cursor.getString(_cursorIndexOfFirstPublishDate);
            }
            final String _tmpLastUpdatedDate;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmpLastUpdatedDate = null;
            } else {
              _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
            }
            final Boolean _tmpIsSaved;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsSaved)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSaved);
            }
            // For rows selected by isSaved=1 this is always true, and for isSaved=0 always false,
            // because the filter excludes NULL.
            _tmpIsSaved = _tmp_9 == null ? null : _tmp_9 != 0;
            final StoryEmbed _tmpEmbed;
            // The embed is built when any of its three columns is non-NULL, and null otherwise.
            if (!(_cursor.isNull(_cursorIndexOfEmbedHtml) && _cursor.isNull(_cursorIndexOfEmbedType) && _cursor.isNull(_cursorIndexOfEmbedUrl))) {
              final String _tmpHtml;
              if (_cursor.isNull(_cursorIndexOfEmbedHtml)) {
                _tmpHtml = null;
              } else {
                _tmpHtml = _cursor.getString(_cursorIndexOfEmbedHtml);
              }
              final EmbedType _tmpType_1;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEmbedType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfEmbedType);
              }
              _tmpType_1 = __embedTypeConverter.fromString(_tmp_10);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmbedUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfEmbedUrl);
              }
              _tmpEmbed = new StoryEmbed(_tmpHtml,_tmpType_1,_tmpUrl_1);
            } else {
              _tmpEmbed = null;
            }
            final StoryItemCredits _tmpCredits;
            // Credits are present only when `_creditsby` holds a value.
            if (!_cursor.isNull(_cursorIndexOfCreditsBy)) {
              final List<StoryItemBy> _tmpBy;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfCreditsBy)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfCreditsBy);
              }
              _tmpBy = __storyItemByConverter.fromString(_tmp_11);
              _tmpCredits = new StoryItemCredits(_tmpBy);
            } else {
              _tmpCredits = null;
            }
            final TaxonomyEntity _tmpTaxonomy;
            // The taxonomy is rebuilt if any of its six columns is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity) && _cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity) && _cursor.isNull(_cursorIndexOfTaxonomySectionsEntity) && _cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity))) {
              final List<TagsEntity> _tmpTagsEntity;
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTagsEntity)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfTaxonomyTagsEntity);
              }
              _tmpTagsEntity = __tagsItemsConverter.fromString(_tmp_12);
              final List<TopicsEntity> _tmpTopicsEntity;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTaxonomyTopicsEntity)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTaxonomyTopicsEntity);
              }
              _tmpTopicsEntity = __topicsItemsConverter.fromString(_tmp_13);
              final List<AuxiliariesEntity> _tmpAuxiliariesEntity;
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfTaxonomyAuxiliariesEntity)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfTaxonomyAuxiliariesEntity);
              }
              _tmpAuxiliariesEntity = __auxiliariesItemsConverter.fromString(_tmp_14);
              final List<KeywordsEntity> _tmpKeywordsEntity;
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfTaxonomyKeywordsEntity)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfTaxonomyKeywordsEntity);
              }
              _tmpKeywordsEntity = __keywordsItemsConverter.fromString(_tmp_15);
              final List<SectionsEntity> _tmpSectionsEntity;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfTaxonomySectionsEntity)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfTaxonomySectionsEntity);
              }
              _tmpSectionsEntity = __sectionsItemsConverter.fromString(_tmp_16);
              final PrimarySectionEntity _tmpPrimarySectionEntity;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfTaxonomyPrimarySectionEntity)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfTaxonomyPrimarySectionEntity);
              }
              _tmpPrimarySectionEntity = __primarySectionConverter.fromString(_tmp_17);
              _tmpTaxonomy = new TaxonomyEntity(_tmpTagsEntity,_tmpTopicsEntity,_tmpAuxiliariesEntity,_tmpKeywordsEntity,_tmpSectionsEntity,_tmpPrimarySectionEntity);
            } else {
              _tmpTaxonomy = null;
            }
            final StoryHeadline _tmpHeadlines;
            // Headlines are built only when at least one of the seven variants is stored.
            if (!(_cursor.isNull(_cursorIndexOfHeadlinesBasic) && _cursor.isNull(_cursorIndexOfHeadlinesMobile) && _cursor.isNull(_cursorIndexOfHeadlinesNative) && _cursor.isNull(_cursorIndexOfHeadlinesPrint) && _cursor.isNull(_cursorIndexOfHeadlinesTablet) && _cursor.isNull(_cursorIndexOfHeadlinesWeb) && _cursor.isNull(_cursorIndexOfHeadlinesMetaTitle))) {
              _tmpHeadlines = new StoryHeadline();
              final String _tmpBasic;
              if (_cursor.isNull(_cursorIndexOfHeadlinesBasic)) {
                _tmpBasic = null;
              } else {
                _tmpBasic = _cursor.getString(_cursorIndexOfHeadlinesBasic);
              }
              _tmpHeadlines.setBasic(_tmpBasic);
              final String _tmpMobile;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMobile)) {
                _tmpMobile = null;
              } else {
                _tmpMobile = _cursor.getString(_cursorIndexOfHeadlinesMobile);
              }
              _tmpHeadlines.setMobile(_tmpMobile);
              final String _tmpNative;
              if (_cursor.isNull(_cursorIndexOfHeadlinesNative)) {
                _tmpNative = null;
              } else {
                _tmpNative = _cursor.getString(_cursorIndexOfHeadlinesNative);
              }
              _tmpHeadlines.setNative(_tmpNative);
              final String _tmpPrint;
              if (_cursor.isNull(_cursorIndexOfHeadlinesPrint)) {
                _tmpPrint = null;
              } else {
                _tmpPrint = _cursor.getString(_cursorIndexOfHeadlinesPrint);
              }
              _tmpHeadlines.setPrint(_tmpPrint);
              final String _tmpTablet;
              if (_cursor.isNull(_cursorIndexOfHeadlinesTablet)) {
                _tmpTablet = null;
              } else {
                _tmpTablet = _cursor.getString(_cursorIndexOfHeadlinesTablet);
              }
              _tmpHeadlines.setTablet(_tmpTablet);
              final String _tmpWeb;
              if (_cursor.isNull(_cursorIndexOfHeadlinesWeb)) {
                _tmpWeb = null;
              } else {
                _tmpWeb = _cursor.getString(_cursorIndexOfHeadlinesWeb);
              }
              _tmpHeadlines.setWeb(_tmpWeb);
              final String _tmpMetaTitle;
              if (_cursor.isNull(_cursorIndexOfHeadlinesMetaTitle)) {
                _tmpMetaTitle = null;
              } else {
                _tmpMetaTitle = _cursor.getString(_cursorIndexOfHeadlinesMetaTitle);
              }
              _tmpHeadlines.setMetaTitle(_tmpMetaTitle);
            } else {
              _tmpHeadlines = null;
            }
            final StoryDescription _tmpDescription;
            // A non-NULL description_basic produces a StoryDescription, and NULL produces null.
            if (!(_cursor.isNull(_cursorIndexOfDescriptionBasic))) {
              final String _tmpBasic_1;
              if (_cursor.isNull(_cursorIndexOfDescriptionBasic)) {
                _tmpBasic_1 = null;
              } else {
                _tmpBasic_1 = _cursor.getString(_cursorIndexOfDescriptionBasic);
              }
              _tmpDescription = new StoryDescription(_tmpBasic_1);
            } else {
              _tmpDescription = null;
            }
            // Arguments follow StoryItemEntity's constructor order, as in the other story reads.
            _item = new StoryItemEntity(_tmpStoryId,_tmpId,_tmpType,_tmpLevel,_tmpTreatment,_tmpUrl,_tmpSummary,_tmpPublishedDate,_tmpDisplayDate,_tmpAuthors,_tmpIsPremium,_tmpLabel,_tmpTags,_tmpImage,_tmpContent,_tmpEmbed,_tmpElements,_tmpAdditionalProperties,_tmpCaption,_tmpItems,_tmpSubtitle,_tmpCredits,_tmpTaxonomy,_tmpLeadItem,_tmpSecondaryItems,_tmpAutoItems,_tmpHeadline,_tmpHeadlines,_tmpDescription,_tmpPublishDate,_tmpCtaHeadline,_tmpCtaUrl,_tmpCategoryId,_tmpTopStoryType,_tmpWebsiteUrl,_tmpCreditsIds,_tmpByLine,_tmpFirstPublishDate,_tmpLastUpdatedDate,_tmpIsSaved);
            _result.add(_item);
          }
          // Returns the stories whose isSaved flag matches the argument, in the order SQLite
          // produced them.
          return _result;
        } finally {
          _cursor.close();
          // Frees the pooled query once the cursor is closed, whether or not the read succeeded.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty, so no converter instances have to be supplied from outside for this class.
  // Every converter it uses is created by its own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
