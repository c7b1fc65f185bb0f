/*
 * Gson model for an artist catalogue. The root's mx object holds six genre groups, each with a
 * title and a list of ContentDTO entries that carry a name, a brief and details. The six group
 * classes have the same two fields but are separate types, so no shared type covers them. Every
 * class here implements Serializable, so a parsed tree can be passed by Java serialization.
 */
package com.dalnora.pack.fragment.xiaomi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JxEntry implements Serializable {
    /**
     * Root key mx; Gson leaves it null if the key is absent, so callers must check getMx before
     * reading any genre.
     */
    @SerializedName("mx")
    private MxDTO mx;

    public MxDTO getMx() {
        return mx;
    }

    public void setMx(MxDTO mx) {
        this.mx = mx;
    }

    public static class MxDTO implements Serializable {
        /**
         * The JSON key and the Java field are spelled differently, so only the annotation string
         * controls parsing; renaming the field leaves the mapping intact.
         */
        @SerializedName("Classical_TraditionalArtists")
        private ClassicalTraditionalArtistsDTO classicalTraditionalartists;
        /**
         * Maps the Film_TVArtists object; an absent key leaves this group null.
         */
        @SerializedName("Film_TVArtists")
        private FilmTVArtistsDTO filmTvartists;
        /**
         * FolkArtists key; like every group, it is null when the key is missing.
         */
        @SerializedName("FolkArtists")
        private FolkArtistsDTO folkArtists;
        /**
         * PopArtists key, read the same way as the other groups.
         */
        @SerializedName("PopArtists")
        private PopArtistsDTO popArtists;
        /**
         * RnB_HipHopArtists key, which again differs in spelling from the field name.
         */
        @SerializedName("RnB_HipHopArtists")
        private RnBHipHopArtistsDTO rnbHiphopartists;
        /**
         * RockArtists key; the last of the six groups.
         */
        @SerializedName("RockArtists")
        private RockArtistsDTO rockArtists;

        /**
         * Getters return the stored object itself, so changes made through it show up in this
         * MxDTO.
         */
        public ClassicalTraditionalArtistsDTO getClassicalTraditionalartists() {
            return classicalTraditionalartists;
        }

        public FilmTVArtistsDTO getFilmTvartists() {
            return filmTvartists;
        }

        public FolkArtistsDTO getFolkArtists() {
            return folkArtists;
        }

        public PopArtistsDTO getPopArtists() {
            return popArtists;
        }

        public RnBHipHopArtistsDTO getRnbHiphopartists() {
            return rnbHiphopartists;
        }

        public RockArtistsDTO getRockArtists() {
            return rockArtists;
        }

        /**
         * Setters replace a whole group; nothing is merged.
         */
        public void setClassicalTraditionalartists(ClassicalTraditionalArtistsDTO classicalTraditionalartists) {
            this.classicalTraditionalartists = classicalTraditionalartists;
        }

        public void setFilmTvartists(FilmTVArtistsDTO filmTvartists) {
            this.filmTvartists = filmTvartists;
        }

        public void setFolkArtists(FolkArtistsDTO folkArtists) {
            this.folkArtists = folkArtists;
        }

        public void setPopArtists(PopArtistsDTO popArtists) {
            this.popArtists = popArtists;
        }

        public void setRnbHiphopartists(RnBHipHopArtistsDTO rnbHiphopartists) {
            this.rnbHiphopartists = rnbHiphopartists;
        }

        public void setRockArtists(RockArtistsDTO rockArtists) {
            this.rockArtists = rockArtists;
        }

        /**
         * Rock group: a heading plus its artists; content keeps the order of the JSON array.
         */
        public static class RockArtistsDTO implements Serializable {
            /**
             * A missing content key leaves null, not an empty list.
             */
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same shape as RockArtistsDTO, read from the RnB_HipHopArtists object.
         */
        public static class RnBHipHopArtistsDTO implements Serializable {
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pop group, with the same title and content shape.
         */
        public static class PopArtistsDTO implements Serializable {
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Folk group, with the same title and content shape.
         */
        public static class FolkArtistsDTO implements Serializable {
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Film and TV group, read from Film_TVArtists.
         */
        public static class FilmTVArtistsDTO implements Serializable {
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Classical group, read from Classical_TraditionalArtists.
         */
        public static class ClassicalTraditionalArtistsDTO implements Serializable {
            @SerializedName("content")
            private List<ContentDTO> content;
            @SerializedName("title")
            private String title;

            public List<ContentDTO> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * One artist entry used by all six groups. It holds three strings mapped from name, brief and
     * details, and each is null when its key is missing.
     */
    public static class ContentDTO implements Serializable {
        @SerializedName("brief")
        private String brief;
        @SerializedName("details")
        private String details;
        @SerializedName("name")
        private String name;

        public String getBrief() {
            return brief;
        }

        public String getDetails() {
            return details;
        }

        public String getName() {
            return name;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
