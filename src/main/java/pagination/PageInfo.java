package pagination;

import java.util.List;

import paging.PageState;

/** A page of a paginated list, under the name PageInfo. */
public class PageInfo extends PageState {
    public PageInfo(List data, int currentPage, int lastPage, List links) {
        super(data, currentPage, lastPage, links);
    }
}
