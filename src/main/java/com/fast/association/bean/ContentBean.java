/*
 * Holds one content item's attributes. Most values are Strings, including counts, timestamps,
 * money and several yes/no flags; only is_top, mp_is_top, is_syn_toutiao and
 * is_from_content_source are Boolean wrappers. The class has no logic beyond accessors: each
 * getter returns its field as stored, each setter replaces it without conversion or checks, and
 * every unset field reads as null. It relies on default Java serialization with a computed
 * serialVersionUID, so changing the set of fields breaks reading of earlier serialized forms.
 * equals and hashCode are not overridden, so object identity, not id, decides equality.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {

    private String display_template;//	string	展示模板
    private String update_at;//	string	更新时间
    private String account_id;//	string	公众号
    private String status;//	string	状态
    private String thumb_mid;//	string	中图
    private String label;//	string	标注
    private String channel_id;//	string	栏目
    private String account_name;//	string	公众号名称
    private String short_title;//	string	短标题
    private String editor;//	string	责任编辑
    /**
     * From here on, scores and counts are text. No field in this class is numeric, so arithmetic
     * needs parsing: Integer.parseInt("12") gives 12, while a null count throws
     * NumberFormatException.
     */
    private String vote_score;
    private String extract_type;
    private String awards;
    /**
     * Being a Boolean wrapper, this has three states: null when never set, true and false. The
     * test if (bean.getIs_top()) unboxes and throws NullPointerException while the value is null;
     * Boolean.TRUE.equals(bean.getIs_top()) treats null as false.
     */
    private Boolean is_top;
    private String city_code;
    /**
     * This is a single String even though the name is plural. The class never splits it, so any
     * separator inside is the caller's to handle.
     */
    private String md_category_ids;
    /**
     * thumb, thumb_mid and thumb_small are three independent image fields; no getter falls back to
     * another when its own value is null.
     */
    private String thumb;
    private String tread_count;
    private String city_name;
    private String model;
    private String extract_url;
    /**
     * Flags named is_ but typed String, such as this one, is_public, is_reward and is_outside_url,
     * are plain text. Nothing here maps them to booleans, so "1" and "true" are distinct stored
     * values.
     */
    private String is_bounty;
    private String extract_app_url;
    private String area_code;
    private String share_count;
    private String source_url;
    /**
     * Held as one String; any list structure inside it is not parsed by this class.
     */
    private String pictures;
    private String click;
    private String outside_url;
    private String recommend_content_ids;
    private String thumb_small;
    private String id;
    private String author;
    private String display_mode;
    private String title;
    /**
     * Like is_top, this is a nullable Boolean. It is stored independently of is_top and of
     * mp_top_at, so setting one never changes the others.
     */
    private Boolean mp_is_top;
    private String area_name;
    private String attachment_count;
    /**
     * Kept as text exactly as set; no rounding or scale is applied here, and conversion to a
     * number is left to callers.
     */
    private String money;
    private String content_source_id;
    private String favorite_count;
    private String read_authority;
    /**
     * This count is not derived from pictures, and attachment_count is not derived from anything,
     * so setting pictures leaves pic_count unchanged.
     */
    private String pic_count;
    private String month_click;
    /**
     * A single String that this class neither splits nor interprets.
     */
    private String flags;
    private String exam_category_ids;
    private String keyword;
    private String md_category_names;
    private String domain_id;
    /**
     * Timestamps in this class are unparsed Strings. Comparing two of them with compareTo orders
     * them by character, which matches time order only if both use the same fixed-width format.
     */
    private String create_at;
    private String site_id;
    /**
     * A nullable Boolean; the unboxing rule described for is_top applies here too.
     */
    private Boolean is_syn_toutiao;
    private String source;
    private String color;
    private String like_count;
    private String wechat_en_name;
    private String tmp_url;
    private String admin_id;
    /**
     * Stored apart from top_user_name. Setting one leaves the other unchanged, so both must be set
     * for them to match.
     */
    private String top_user_id;
    private String top_user_name;
    private String related_ids;
    private String mp_top_at;
    private String editor_id;
    private String top_at;
    /**
     * This is a String, not a list of comment objects. It holds whatever value was set, and
     * nothing here links it to CommentBean.
     */
    private String comments;
    /**
     * extract_id, extract_type, extract_url and extract_app_url are four separate fields, and this
     * class never derives one from another.
     */
    private String extract_id;
    /**
     * Stored separately from click, day_click, month_click and year_click, and no getter sums or
     * derives one from another. For example, click = "100" and click_add_count = "5" are returned
     * as exactly those strings.
     */
    private String click_add_count;
    private String is_public;
    private String description;
    private String downvote_count;
    private String pro_code;
    private String pro_name;
    private String author_id;
    private String is_reward;
    private String release_at;
    private String day_click;
    private String content_type;
    private String is_outside_url;
    private String exam_category_names;
    private String released_source;
    /**
     * A nullable Boolean; getIs_from_content_source returns null until it is set.
     */
    private Boolean is_from_content_source;

    /**
     * Another text date, independent of create_at, update_at and release_at; no date field here is
     * computed from another.
     */
    private String senddate;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getReleased_source() {
        return released_source;
    }

    public void setReleased_source(String released_source) {
        this.released_source = released_source;
    }

    public String getTop_user_id() {
        return top_user_id;
    }

    public void setTop_user_id(String top_user_id) {
        this.top_user_id = top_user_id;
    }

    public String getTop_user_name() {
        return top_user_name;
    }

    public void setTop_user_name(String top_user_name) {
        this.top_user_name = top_user_name;
    }

    public String getClick_add_count() {
        return click_add_count;
    }

    public void setClick_add_count(String click_add_count) {
        this.click_add_count = click_add_count;
    }

    public String getIs_public() {
        return is_public;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownvote_count() {
        return downvote_count;
    }

    public void setDownvote_count(String downvote_count) {
        this.downvote_count = downvote_count;
    }

    public String getPro_code() {
        return pro_code;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(String is_reward) {
        this.is_reward = is_reward;
    }

    public String getRelease_at() {
        return release_at;
    }

    public void setRelease_at(String release_at) {
        this.release_at = release_at;
    }

    public String getDay_click() {
        return day_click;
    }

    public void setDay_click(String day_click) {
        this.day_click = day_click;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getIs_outside_url() {
        return is_outside_url;
    }

    public void setIs_outside_url(String is_outside_url) {
        this.is_outside_url = is_outside_url;
    }

    public String getExam_category_names() {
        return exam_category_names;
    }

    public void setExam_category_names(String exam_category_names) {
        this.exam_category_names = exam_category_names;
    }

    /**
     * JavaBeans introspection uses the is prefix only for primitive boolean, so for a Boolean
     * wrapper the get prefix is what exposes the property is_from_content_source.
     */
    public Boolean getIs_from_content_source() {
        return is_from_content_source;
    }

    public void setIs_from_content_source(Boolean is_from_content_source) {
        this.is_from_content_source = is_from_content_source;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    /**
     * Reads a field declared further down. Java allows field declarations after methods, and
     * reprinted and year_click are ordinary instance fields like the rest, so serialization
     * includes them too.
     */
    public String getReprinted() {
        return reprinted;
    }

    public void setReprinted(String reprinted) {
        this.reprinted = reprinted;
    }

    public String getYear_click() {
        return year_click;
    }

    public void setYear_click(String year_click) {
        this.year_click = year_click;
    }

    private String reprinted;//	string	转载
    private String year_click;


    public String getDisplay_template() {
        return display_template;
    }

    public void setDisplay_template(String display_template) {
        this.display_template = display_template;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumb_mid() {
        return thumb_mid;
    }

    public void setThumb_mid(String thumb_mid) {
        this.thumb_mid = thumb_mid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getVote_score() {
        return vote_score;
    }

    public void setVote_score(String vote_score) {
        this.vote_score = vote_score;
    }

    public String getExtract_type() {
        return extract_type;
    }

    public void setExtract_type(String extract_type) {
        this.extract_type = extract_type;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public Boolean getIs_top() {
        return is_top;
    }

    /**
     * Accepts null, which returns the flag to its unset state.
     */
    public void setIs_top(Boolean is_top) {
        this.is_top = is_top;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getMd_category_ids() {
        return md_category_ids;
    }

    public void setMd_category_ids(String md_category_ids) {
        this.md_category_ids = md_category_ids;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTread_count() {
        return tread_count;
    }

    public void setTread_count(String tread_count) {
        this.tread_count = tread_count;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getExtract_url() {
        return extract_url;
    }

    public void setExtract_url(String extract_url) {
        this.extract_url = extract_url;
    }

    public String getIs_bounty() {
        return is_bounty;
    }

    public void setIs_bounty(String is_bounty) {
        this.is_bounty = is_bounty;
    }

    public String getExtract_app_url() {
        return extract_app_url;
    }

    public void setExtract_app_url(String extract_app_url) {
        this.extract_app_url = extract_app_url;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getClick() {
        return click;
    }

    /**
     * Stores the text unchanged. setClick("abc") is accepted, because nothing checks that a count
     * is numeric.
     */
    public void setClick(String click) {
        this.click = click;
    }

    public String getOutside_url() {
        return outside_url;
    }

    public void setOutside_url(String outside_url) {
        this.outside_url = outside_url;
    }

    public String getRecommend_content_ids() {
        return recommend_content_ids;
    }

    public void setRecommend_content_ids(String recommend_content_ids) {
        this.recommend_content_ids = recommend_content_ids;
    }

    public String getThumb_small() {
        return thumb_small;
    }

    public void setThumb_small(String thumb_small) {
        this.thumb_small = thumb_small;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(String display_mode) {
        this.display_mode = display_mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getMp_is_top() {
        return mp_is_top;
    }

    public void setMp_is_top(Boolean mp_is_top) {
        this.mp_is_top = mp_is_top;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAttachment_count() {
        return attachment_count;
    }

    public void setAttachment_count(String attachment_count) {
        this.attachment_count = attachment_count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getContent_source_id() {
        return content_source_id;
    }

    public void setContent_source_id(String content_source_id) {
        this.content_source_id = content_source_id;
    }

    public String getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public String getRead_authority() {
        return read_authority;
    }

    public void setRead_authority(String read_authority) {
        this.read_authority = read_authority;
    }

    public String getPic_count() {
        return pic_count;
    }

    public void setPic_count(String pic_count) {
        this.pic_count = pic_count;
    }

    public String getMonth_click() {
        return month_click;
    }

    public void setMonth_click(String month_click) {
        this.month_click = month_click;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getExam_category_ids() {
        return exam_category_ids;
    }

    public void setExam_category_ids(String exam_category_ids) {
        this.exam_category_ids = exam_category_ids;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMd_category_names() {
        return md_category_names;
    }

    public void setMd_category_names(String md_category_names) {
        this.md_category_names = md_category_names;
    }

    public String getDomain_id() {
        return domain_id;
    }

    public void setDomain_id(String domain_id) {
        this.domain_id = domain_id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public Boolean getIs_syn_toutiao() {
        return is_syn_toutiao;
    }

    public void setIs_syn_toutiao(Boolean is_syn_toutiao) {
        this.is_syn_toutiao = is_syn_toutiao;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getWechat_en_name() {
        return wechat_en_name;
    }

    public void setWechat_en_name(String wechat_en_name) {
        this.wechat_en_name = wechat_en_name;
    }

    public String getTmp_url() {
        return tmp_url;
    }

    public void setTmp_url(String tmp_url) {
        this.tmp_url = tmp_url;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getRelated_ids() {
        return related_ids;
    }

    public void setRelated_ids(String related_ids) {
        this.related_ids = related_ids;
    }

    public String getMp_top_at() {
        return mp_top_at;
    }

    public void setMp_top_at(String mp_top_at) {
        this.mp_top_at = mp_top_at;
    }

    public String getEditor_id() {
        return editor_id;
    }

    public void setEditor_id(String editor_id) {
        this.editor_id = editor_id;
    }

    public String getTop_at() {
        return top_at;
    }

    public void setTop_at(String top_at) {
        this.top_at = top_at;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getExtract_id() {
        return extract_id;
    }

    public void setExtract_id(String extract_id) {
        this.extract_id = extract_id;
    }
}
