/*
 * Holds one display section bound by Jackson: position, content type and code, mapping image
 * fields, and a Content that nests Schedule, then Program, then the program's name and image list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 섹션 response VO.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionVo{


	/**
	 * An int, so an absent position reads back as 0.
	 */
	public int display_position;
	public String content_type;
	public String mapping_image_type;
	public String content_code;
	public String mapping_image_url;
	public String tag_mapping_image_type;
	public String tag_mapping_image_url;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Content {
		public String id;
		public String live_code;

		public Schedule schedule;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Schedule {

			public String id;
			public String schedule_code;

			public Program program;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Program {
				public String id;
				public String code;
				public Name name;
				public List<Image> image;

				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Name {
					public String ko;

					public Name(){
					}
				}


				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Image {
					public String code;
					public String url;

					public Image(){
					}
				}
			}

			public Schedule(){
			}

		}

		public Content() {

		}
	}

	/**
	 * Reaching a program's images means walking content, schedule, program and image, and any of
	 * these is null when its key is missing.
	 */
	public Content content;

}
