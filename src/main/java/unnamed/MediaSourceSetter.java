/*
 * Passes an AssetFileDescriptor's file descriptor, start offset and length to both MediaExtractor
 * and MediaMetadataRetriever, so each reads only the asset's slice of the underlying file. A
 * static factory also builds a default LabelVo.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.ralromex.core.domain.home.model.LabelVo;

import java.io.IOException;

public final class MediaSourceSetter implements SourceSetter {
   public static final LabelVo defaultLabel() {
      return new LabelVo(false, false, false, false, false, false, false, false, false, false, null, false, 528482328);
   }

   @Override
   public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
      // source must be an AssetFileDescriptor; any other type throws ClassCastException at this
      // cast.
      AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
      extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
   }

   @Override
   public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
      AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
      retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
   }
}
