package paging;

import java.util.List;
import java.util.Map;

/**
 * One page of a paginated server list: its items, the page number, the last page number and the
 * page links ({url, label, active}). Screens name the same values differently, so each is kept
 * under every name they read: items/entries beside data, pageIndex beside currentPage,
 * pageCount/totalPages beside lastPage, and pages beside links.
 */
public class PageState {
    public final List data;
    public final List items;
    public final List<Map> entries;
    public final int currentPage;
    public final int pageIndex;
    public final int lastPage;
    public final int pageCount;
    public final int totalPages;
    public final List links;
    public final List pages;

    @SuppressWarnings("unchecked")
    public PageState(List data, int currentPage, int lastPage, List links) {
        this.data = this.items = data;
        this.entries = (List<Map>) data;
        this.currentPage = this.pageIndex = currentPage;
        this.lastPage = this.pageCount = this.totalPages = lastPage;
        this.links = this.pages = links;
    }
}
