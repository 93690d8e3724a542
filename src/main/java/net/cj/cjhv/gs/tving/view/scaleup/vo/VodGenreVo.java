/*
 * Jackson maps one genre into this class: category and genre codes, a name, a remark and a list of
 * VOD entries. Each entry holds program, channel and episode parts, each with its own nested name
 * or image classes. Unknown keys are ignored at every level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VodGenreVo {
		public String category_code;
		public String genre_code;
		public String genre_name;
		
		public String rmrk;
		
		/**
		 * Each element is one VOD entry, holding its program, channel and episode.
		 */
		public List<Genre> vod_list;

		@JsonIgnoreProperties(ignoreUnknown = true)	
		public static class Genre {
			public Program program;
			public Channel channel;
			public Episode episode;
			
			@JsonIgnoreProperties(ignoreUnknown = true)	
			public static class Program {
				public String code;
				
				public String free_yn;
				
				public String tving_original_yn;
				
				public String tving_exclusive_yn;
				
				public String broad_dt;
				
				public String category1_code;
				
				/**
				 * Program.Name and Channel.Name are separate classes with the same single ko
				 * field.
				 */
				public Name name;
				@JsonIgnoreProperties(ignoreUnknown = true)	
				public static class Name {
					public String ko;
				}
				
				
				public List<Image> image;
				@JsonIgnoreProperties(ignoreUnknown = true)	
				public static class Image {
					public String code;
					public String url;
				}
			}

			@JsonIgnoreProperties(ignoreUnknown = true)	
			public static class Channel {
				public String code;
				
				public Name name;
				@JsonIgnoreProperties(ignoreUnknown = true)	
				public static class Name {
					public String ko;
				}
			}
			
			@JsonIgnoreProperties(ignoreUnknown = true)	
			public static class Episode {
				public String adult_yn;
				
				public String free_yn;
				
				public String code;
				public String broadcast_date;
				
				/**
				 * Episode images carry only a url, while Program.Image also carries a code.
				 */
				public List<Image> image;
				@JsonIgnoreProperties(ignoreUnknown = true)	
				public static class Image {
					public String url;
				}
			}
		}
}
