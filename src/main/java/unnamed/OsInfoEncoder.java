/*
 * Writes an OS info record field by field into an ObjectWriter, in this order: platform as an int,
 * version and build version as strings, and the jailbroken flag as a boolean.
 */
package unnamed;

import java.io.IOException;

/** Encodes the platform, version, build version and jailbroken flag of an OS info record. */
public final class OsInfoEncoder implements RecordEncoder {

  /**
   * Single shared instance; encode keeps no state between calls.
   */
  public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();

  public static final FieldName PLATFORM_KEY =
      FieldName.of("platform");
  public static final FieldName VERSION_KEY =
      FieldName.of("version");
  public static final FieldName BUILD_VERSION_KEY =
      FieldName.of("buildVersion");
  public static final FieldName JAILBROKEN_KEY =
      FieldName.of("jailbroken");

  @Override
  public final void encode(Object rootInfo, Object objectEncoderContext)
      throws IOException {
    // Each field is read after a cast to AndroidOsInfo, so any other OsInfo type fails with
    // ClassCastException.
    final OsInfo osInfo = (OsInfo) rootInfo;
    final ObjectWriter objectEncoderContext2 = (ObjectWriter) objectEncoderContext;
    objectEncoderContext2.writeInt(PLATFORM_KEY, ((AndroidOsInfo)osInfo).platform);
    objectEncoderContext2.writeString(VERSION_KEY, ((AndroidOsInfo)osInfo).version);
    objectEncoderContext2.writeString(BUILD_VERSION_KEY, ((AndroidOsInfo)osInfo).buildVersion);
    objectEncoderContext2.writeBoolean(JAILBROKEN_KEY, ((AndroidOsInfo)osInfo).jailbroken);
  }
}
