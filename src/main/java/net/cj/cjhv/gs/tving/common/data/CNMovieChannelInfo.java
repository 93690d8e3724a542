/*
 * Represents one item from a movie channel listing: a type string, up to four nested objects for
 * channel, program, episode and movie, start and end broadcast times as longs, and app and web
 * URLs. The nested classes are static, so callers build them on their own and attach them through
 * setChannel, setProgram, setEpisode and setMovie. Any of the four can be left null; the getters
 * return whatever was set, and nothing here checks that the type string matches the objects
 * present. Neither the outer class nor any nested class declares a serialVersionUID, so Java
 * derives each one from its class's structure.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * Entry from a movie channel listing. The nested Channel, Program, Episode and Movie classes also
 * implement Serializable, so this object can be serialized with any of those four fields set.
 */
public class CNMovieChannelInfo implements Serializable
{ 
	/**
	 * Kept as a raw string; no method here reads it to decide anything.
	 */
	private String type;
	private Channel ChannelObject;
	private Program ProgramObject;
	private Episode EpisodeObject;
	private Movie MovieObject;
	/**
	 * Plain longs that are 0 until set; nothing converts or checks them, so an end time earlier
	 * than the start time is stored as given.
	 */
	private long broadcast_start_time;
	private long broadcast_end_time;
	/**
	 * Both URLs are stored as given, and either one can be null on its own.
	 */
	private String app_url;
	private String web_url;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the nested object itself, so changes made through it also show up in this entry.
	 */
	public Channel getChannel() {
		return ChannelObject;
	}

	public void setChannel(Channel cha) {
		this.ChannelObject = cha;
	}

	public Program getProgram() { 
		return ProgramObject;
	}

	public void setProgram(Program pro) {
		this.ProgramObject = pro;
	}

	public Episode getEpisode() {
		return EpisodeObject;
	}

	public void setEpisode(Episode epi) {
		this.EpisodeObject = epi;
	}

	public Movie getMovie() {
		return MovieObject;
	}

	public void setMovie(Movie movie) {
		this.MovieObject = movie;
	}

	public long getBroadcast_start_time() {
		return broadcast_start_time;
	}

	public void setBroadcast_start_time(long broadcast_start_time) {
		this.broadcast_start_time = broadcast_start_time;
	}

	public long getBroadcast_end_time() {
		return broadcast_end_time;
	}

	public void setBroadcast_end_time(long broadcast_end_time) {
		this.broadcast_end_time = broadcast_end_time;
	}

	public String getApp_url() {
		return app_url;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	/**
	 * Nested holder for a channel's name, code, free flag, image and type; it is Serializable.
	 */
	public static class Channel implements Serializable {
		private String channel_name;
		private String channel_code;
		private String free_yn;
		private String channel_img;
		private String channelType;
 
		public String getChannelType() {
			return channelType;
		}

		public void setChannelType(String channelType) {
			this.channelType = channelType;
		}
		 
		public String getChannel_img() {
			return channel_img;
		}

		public void setChannel_img(String channel_img) {
			this.channel_img = channel_img;
		}
		 
		public String getChannel_name() {
			return channel_name;
		}

		public void setChannel_name(String channel_name) {
			this.channel_name = channel_name;
		}

		public String getChannel_code() {
			return channel_code;
		}

		public void setChannel_code(String channel_code) {
			this.channel_code = channel_code;
		}

		public String getFree_yn() {
			return free_yn;
		}

		public void setFree_yn(String free_yn) {
			this.free_yn = free_yn;
		}
		
		
	}

	/**
	 * Holds a program's description, grade code, image URL, code and name; image_url is set to
	 * null explicitly, which is also the default for the other fields.
	 */
	public static class Program implements Serializable { 
		 
private String description;
private String grade_code;
private String image_url = null;
private String program_code;
private String program_name;
 
public String getDescription() {
	return description;
}
public void setDescription(String description) {
	this.description = description;
}
public String getGrade_code() {
	return grade_code;
}
public void setGrade_code(String grade_code) {
	this.grade_code = grade_code;
}
public String getImage_url() {
	return image_url;
}
public void setImage_url(String image_url) {
	this.image_url = image_url;
}
public String getProgram_code() {
	return program_code;
}
public void setProgram_code(String program_code) {
	this.program_code = program_code;
}
public String getProgram_name() {
	return program_name;
}
public void setProgram_name(String program_name) {
	this.program_name = program_name;
}
		 
		 
	}
	/**
	 * Holds an episode's code, name, frequency, image URL and grade code; frequency is an int and
	 * reads 0 until setFrequency runs.
	 */
	public static class Episode implements Serializable {
 
		private String episode_code;
		private String episode_name;
		private int frequency;
		private String image_url;
		private String grade_code;
		
		public String getEpisode_code() {
			return episode_code;
		}
		public void setEpisode_code(String episode_code) {
			this.episode_code = episode_code;
		}
		 
				public String getEpisode_name() {
			return episode_name;
		}
		public void setEpisode_name(String episode_name) {
			this.episode_name = episode_name;
		}
		public int getFrequency() {
			return frequency;
		}
		public void setFrequency(int frequency) {
			this.frequency = frequency;
		}
		public String getImage_url() {
			return image_url;
		}
		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}
		public String getGrade_code() {
			return grade_code;
		}
		public void setGrade_code(String grade_code) {
			this.grade_code = grade_code;
		}
		 
	}
	
 
	/**
	 * Holds only a movie's code, name and grade code; unlike Program and Episode, it has no image
	 * URL field.
	 */
	public static class Movie implements Serializable { 
		private String movie_code;
		private String movie_name;
		private String grade_code;
		
		 
		
		public String getMovie_code() {
			return movie_code;
		}
		public void setMovie_code(String movie_code) {
			this.movie_code = movie_code;
		}
		public String getMovie_name() {
			return movie_name;
		}
		public void setMovie_name(String movie_name) {
			this.movie_name = movie_name;
		}
		public String getGrade_code() {
			return grade_code;
		}
		public void setGrade_code(String grade_code) {
			this.grade_code = grade_code;
		}
 

	}
}
