// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.os.Parcel;
import android.os.Parcelable;

/** The format of one track representation. */
public class TrackFormat implements Parcelable {
  public String id;
  public String label;
  public String language;
  public String sampleMimeType;
  public String codecs;
  public int bitrate = -1;
  public int channelCount = -1;
  public int sampleRate = -1;
  public float frameRate = -1f;
  public int width = -1;
  public int height = -1;
  public int roleFlags;
  public int selectionFlags;

  public static final class Builder {
    private final TrackFormat format = new TrackFormat();

    public Builder setId(String id) { format.id = id; return this; }

    public Builder setLanguage(String language) { format.language = language; return this; }

    public Builder setSampleMimeType(String mime) { format.sampleMimeType = mime; return this; }

    public Builder setSelectionFlags(int flags) { format.selectionFlags = flags; return this; }

    public TrackFormat build() { return format; }
  }

  public TrackFormat() { }

  protected TrackFormat(Parcel in) {
    id = in.readString();
    label = in.readString();
    language = in.readString();
    sampleMimeType = in.readString();
    codecs = in.readString();
    bitrate = in.readInt();
    channelCount = in.readInt();
    sampleRate = in.readInt();
    frameRate = in.readFloat();
    width = in.readInt();
    height = in.readInt();
    roleFlags = in.readInt();
    selectionFlags = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(label);
    dest.writeString(language);
    dest.writeString(sampleMimeType);
    dest.writeString(codecs);
    dest.writeInt(bitrate);
    dest.writeInt(channelCount);
    dest.writeInt(sampleRate);
    dest.writeFloat(frameRate);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(roleFlags);
    dest.writeInt(selectionFlags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TrackFormat> CREATOR = new Creator<TrackFormat>() {
    @Override
    public TrackFormat createFromParcel(Parcel in) {
      return new TrackFormat(in);
    }

    @Override
    public TrackFormat[] newArray(int size) {
      return new TrackFormat[size];
    }
  };
}
