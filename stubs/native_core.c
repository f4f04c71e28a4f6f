/* Stand-in for the native mail core and the mail server behind it, so the bindings can be loaded and
 * exercised. The "server" keeps each account as a tab-separated text file named after its email in
 * userDir; all other state lives in memory, and one global lock makes every call single-threaded. */
#define _GNU_SOURCE
#include <ctype.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

typedef unsigned long long U;
typedef struct { uint64_t capacity, len; uint8_t *data; } RB;
typedef struct { int32_t len; uint8_t *data; } FBytes;
typedef struct { int8_t code; RB err; } St;
typedef void (*Fn)(void);
#define FN(n) uniffi_proton_mail_uniffi_fn_##n
#define FFI(n) ffi_proton_mail_uniffi_##n

static pthread_mutex_t G = PTHREAD_RECURSIVE_MUTEX_INITIALIZER_NP;
static void unlock_(int *x) { (void)x; pthread_mutex_unlock(&G); }
static void freep(void *p) { free(*(void **)p); }
#define GUARD pthread_mutex_lock(&G); __attribute__((cleanup(unlock_), unused)) int guard_ = 0
#define AUTO __attribute__((cleanup(freep)))
#define STR(n, b) AUTO char *n = bare(b)

/* Buffers: writer, reader, strings. */
static void put(RB *b, const void *p, size_t n) {
    if (!b->data || b->len + n > b->capacity) b->data = realloc(b->data, b->capacity = 2 * (b->len + n) + 16);
    if (n) memcpy(b->data + b->len, p, n);
    b->len += n;
}
static void wn(RB *b, U v, int n) { while (n--) { uint8_t c = v >> 8 * n; put(b, &c, 1); } }
static void ws(RB *b, const char *s) { wn(b, strlen(s), 4); put(b, s, strlen(s)); }
static RB bstr(const char *s) { RB b = {0}; put(&b, s, strlen(s)); return b; }
static void rbfree(RB b) { free(b.data); }
static char *mem(const void *p, size_t n) { char *s = malloc(n + 1); if (n) memcpy(s, p, n); s[n] = 0; return s; }
static char *bare(RB b) { char *s = mem(b.data, b.len); rbfree(b); return s; }
typedef struct { RB b; uint64_t i; } Rd;
static U rn(Rd *r, int n) { U v = 0; while (n--) v = v << 8 | (r->i < r->b.len ? r->b.data[r->i++] : 0); return v; }
static char *rs(Rd *r) {
    U n = rn(r, 4);
    if (n > r->b.len - r->i) n = r->b.len - r->i;
    r->i += n;
    return mem(r->b.data + r->i - n, n);
}
__attribute__((format(printf, 1, 2))) static char *fmt(const char *f, ...) {
    char *r; va_list ap; va_start(ap, f);
    if (vasprintf(&r, f, ap) < 0) r = NULL;
    va_end(ap); return r;
}
static char *pth(const char *dir, const char *name) { return fmt("%s/%s", dir, name); }

/* Errors: code 1 with the error's variant tag and message. */
/* MailSessionException, EventLoopException, MailboxException, LiveQueryException */
enum { E_LOGIN = 1, E_NET = 2, E_OTHER = 3, L_NET = 1, L_OTHER = 2, M_LABEL = 1, M_REMOTE = 2, M_CONV = 7,
       M_ATT = 13, Q_DATA = 1 };
__attribute__((format(printf, 3, 4))) static void fail(St *s, int tag, const char *f, ...) {
    char m[600]; va_list ap;
    if (s->code) return;
    va_start(ap, f); vsnprintf(m, sizeof m, f, ap); va_end(ap);
    s->code = 1; s->err = (RB){0}; wn(&s->err, tag, 4); ws(&s->err, m);
}

/* Objects: a reference count and a drop function. */
typedef struct { int rc; void (*drop)(void *); } Obj;
static void *obj(size_t n, void (*drop)(void *)) { Obj *o = calloc(1, n); o->rc = 1; o->drop = drop; return o; }
static void *ret(void *p) { if (p) ((Obj *)p)->rc++; return p; }
static void rel(void *p) { Obj *o = p; if (o && !--o->rc) { o->drop(o); free(o); } }
static void relp(void *pp) { rel(*(void **)pp); }
#define OWN(T, n, v) __attribute__((cleanup(relp))) T *n = v
#define SELF(T) GUARD; OWN(T, self, p)

/* Callback handles: vtables 0 MailSettingsUpdated, 1 initialization, 2 background result,
 * 3 live query updated, 4 network status, 5 key chain, 6 session callback. */
static Fn VT[7][5];
static const int NM[7] = {1, 1, 1, 1, 1, 3, 4};
typedef struct { Obj o; int vt; U h; } Cb;
static void cb_drop(void *p) { Cb *c = p; Fn f = VT[c->vt][NM[c->vt]]; if (f) ((void (*)(U))f)(c->h); }
static Cb *mkcb(int vt, U h) { Cb *c = obj(sizeof *c, cb_drop); c->vt = vt; c->h = h; return c; }
static Cb *optcb(RB b, int vt) { Rd r = {b}; Cb *c = rn(&r, 1) ? mkcb(vt, rn(&r, 8)) : NULL; rbfree(b); return c; }
/* Calls method m with a string argument s, or a boolean b (>= 0), or nothing. */
static int call(Cb *c, int m, const char *s, int b) {
    St st = {0}; U out = 0; Fn f = c ? VT[c->vt][m] : NULL;
    if (!f) return 0;
    if (s) ((void (*)(U, RB, void *, St *))f)(c->h, bstr(s), &out, &st);
    else if (b >= 0) ((void (*)(U, int8_t, void *, St *))f)(c->h, (int8_t)b, &out, &st);
    else ((void (*)(U, void *, St *))f)(c->h, &out, &st);
    rbfree(st.err);
    return st.code;
}

/* Text files of tab-separated lines; known kinds split into a fixed number of fields. */
enum { PASSWORD, TOTP, NAME, VIEW, LABEL, CONV, MSG, ATT };
static const char *KIND[] = {"password", "totp", "name", "view", "label", "conversation", "message", "attachment"};
static const int NF[] = {2, 2, 2, 2, 5, 6, 4, 7};
typedef struct { int k, n; char *f[7]; } Line;
typedef struct { Line *l; int n; } Acct;
static int load(const char *path, Acct *a) {
    FILE *fp = fopen(path, "r");
    char *ln = NULL, *p, *t; size_t cap = 0; ssize_t len;
    if (!fp) return -1;
    while ((len = getline(&ln, &cap, fp)) > 0) {
        Line l = {-1, 0, {0}};
        size_t kl;
        while (len && (ln[len - 1] == '\n' || ln[len - 1] == '\r')) ln[--len] = 0;
        if (!len) continue;
        kl = (t = strchr(ln, '\t')) ? (size_t)(t - ln) : (size_t)len;
        for (int k = 0; k < 8; k++) if (strlen(KIND[k]) == kl && !strncmp(ln, KIND[k], kl)) l.k = k;
        for (p = ln; l.n < (l.k < 0 ? 6 : NF[l.k] - 1) && (t = strchr(p, '\t')); p = t + 1) l.f[l.n++] = mem(p, t - p);
        l.f[l.n++] = strdup(p);
        if (l.k >= 0 && l.n < NF[l.k]) l.k = -1;
        a->l = realloc(a->l, ++a->n * sizeof *a->l);
        a->l[a->n - 1] = l;
    }
    free(ln); fclose(fp);
    return 0;
}
static int save(const char *path, Acct *a) {
    FILE *fp = fopen(path, "w");
    if (!fp) return -1;
    for (int i = 0; i < a->n; i++)
        for (int j = 0; j < a->l[i].n; j++) fprintf(fp, "%s%c", a->l[i].f[j], j + 1 < a->l[i].n ? '\t' : '\n');
    return fclose(fp);
}
static void lfree(Line *l) { for (int j = 0; j < l->n; j++) free(l->f[j]); }
static void afree(Acct *a) { for (int i = 0; i < a->n; i++) lfree(&a->l[i]); free(a->l); *a = (Acct){0}; }
static void ldel(Acct *a, Line *l) { lfree(l); a->n--; memmove(l, l + 1, (a->l + a->n - l) * sizeof *l); }
static U id(const char *s) { return strtoull(s, NULL, 10); }
static Line *find(Acct *a, int k, U v) {
    for (int i = 0; i < a->n; i++) if (a->l[i].k == k && id(a->l[i].f[1]) == v) return &a->l[i];
    return NULL;
}
static Line *remote(Acct *a, const char *rid) {
    for (int i = 0; i < a->n; i++) if (a->l[i].k == LABEL && !strcmp(a->l[i].f[2], rid)) return &a->l[i];
    return NULL;
}
static const char *val(Acct *a, int k) {
    for (int i = 0; i < a->n; i++) if (a->l[i].k == k) return a->l[i].f[1];
    return NULL;
}
/* 0 system, 1 folder, 2 label */
static int lkind(Line *l) {
    static const char *lk[] = {"system", "folder", "label"};
    for (int i = 0; i < 3; i++) if (!strcmp(l->f[3], lk[i])) return i;
    return -1;
}
static void setf(Line *l, int i, const char *v) { free(l->f[i]); l->f[i] = strdup(v); }
static int labids(Line *c, U *v) {
    int n = 0;
    for (char *p = c->f[2]; n < 64 && isdigit((unsigned char)*p); p += *p == ',') v[n++] = strtoull(p, &p, 10);
    return n;
}
static void setlabs(Line *c, U *v, int n) {
    char b[65 * 21] = "", *p = b;
    for (int i = 0; i < n; i++) p += sprintf(p, i ? ",%llu" : "%llu", v[i]);
    setf(c, 2, b);
}
static int has(Line *c, U lab) { U v[64]; int n = labids(c, v); while (n--) if (v[n] == lab) return 1; return 0; }

/* Actions on conversations; with a status they are checked first and fail without a change. */
enum { READ, UNREAD, UNSTAR, STAR, ADD, REMOVE, MOVE, DELETE };
typedef struct { int op; U lab, *ids; int n; } Act;
static int apply(Acct *a, Act *x, St *s) {
    if (s && x->op >= ADD && x->op <= MOVE && !find(a, LABEL, x->lab)) {
        fail(s, M_LABEL, "no label %llu", x->lab);
        return -1;
    }
    for (int i = 0; s && i < x->n; i++)
        if (!find(a, CONV, x->ids[i])) { fail(s, M_CONV, "no conversation %llu", x->ids[i]); return -1; }
    for (int i = 0; i < x->n; i++) {
        Line *c = find(a, CONV, x->ids[i]), *l;
        U v[65]; int n, k = 0;
        if (!c) continue;
        if (x->op == DELETE) { ldel(a, c); continue; }
        if (x->op < ADD) { setf(c, 3 + x->op / 2, x->op % 2 ? "1" : "0"); continue; }
        n = labids(c, v);
        for (int j = 0; j < n; j++)
            if (v[j] != x->lab && !(x->op == MOVE && (l = find(a, LABEL, v[j])) && (unsigned)lkind(l) < 2))
                v[k++] = v[j];
        if (x->op != REMOVE) v[k++] = x->lab;
        setlabs(c, v, k);
    }
    return 0;
}

typedef struct { Obj o; char *sdir, *udir, *key; Cb *kc, *net; int online; } Sess;
typedef struct { Obj o; Sess *s; Cb *cb; char *email, *totp, *sid; int state; } Flow;
typedef struct LQ LQ;
typedef struct { Obj o; Sess *s; Cb *scb, *mcb; char *email, *sid; Acct a; Act *q; int nq; LQ *lq; } User;
typedef struct { Obj o; User *u; U id; } Mbox;
/* kind: 0 system, 1 folder, 2 label labels, 3 conversations, 4 messages, 5 one conversation's
 * messages, 6 system and folder labels (not a live query) */
struct LQ { Obj o; User *u; Cb *cb; int kind, off; U id; int64_t lim; RB snap; LQ *next; };
typedef struct { Obj o; char *email, *name, *sid; } Stored;
typedef struct { Obj o; char *key; long long time; } Sig;

static void sess_drop(void *p) { Sess *s = p; free(s->sdir); free(s->udir); free(s->key); rel(s->kc); rel(s->net); }
static void flow_drop(void *p) { Flow *f = p; rel(f->s); rel(f->cb); free(f->email); free(f->totp); free(f->sid); }
static void user_drop(void *p) {
    User *u = p;
    rel(u->s); rel(u->scb); rel(u->mcb); free(u->email); free(u->sid); afree(&u->a);
    while (u->nq) free(u->q[--u->nq].ids);
    free(u->q);
}
static void mbox_drop(void *p) { rel(((Mbox *)p)->u); }
static void lq_drop(void *p) {
    LQ *q = p, **pp = &q->u->lq;
    while (*pp != q) pp = &(*pp)->next;
    *pp = q->next; rel(q->u); rel(q->cb); rbfree(q->snap);
}
static void stored_drop(void *p) { Stored *s = p; free(s->email); free(s->name); free(s->sid); }
static void sig_drop(void *p) { free(((Sig *)p)->key); }

static int nkey, nsess, nfork;
static void ensure_key(Sess *s) {
    if (s->key) return;
    s->key = fmt("key-%ld-%d-%d", (long)time(NULL), (int)getpid(), ++nkey);
    call(s->kc, 0, s->key, -1);
}
static int mine(Sess *s, Line *l) { return s->key && l->n == 3 && !strcmp(l->f[0], s->key); }
static int view(User *u) { const char *v = val(&u->a, VIEW); return v && !strcmp(v, "messages") ? 2 : 1; }
static int cmp(const void *x, const void *y) {
    U a = id((*(Line **)x)->f[1]), b = id((*(Line **)y)->f[1]);
    return (a > b) - (a < b);
}
/* Serializes what a query of this kind lists; -1 when its conversation is gone. */
static int list(User *u, int kind, U lab, int64_t lim, RB *b) {
    Acct *a = &u->a; Line **v = malloc((a->n + 1) * sizeof *v), *l, *c; int n = 0, i;
    if (kind == 5 && !find(a, CONV, lab)) { free(v); return -1; }
    for (i = 0; i < a->n; i++) {
        l = &a->l[i];
        if (kind < 3 ? l->k == LABEL && lkind(l) == kind
            : kind == 6 ? l->k == LABEL && (unsigned)lkind(l) < 2
            : kind == 3 ? l->k == CONV && has(l, lab)
            : l->k == MSG && (kind == 5 ? id(l->f[2]) == lab : (c = find(a, CONV, id(l->f[2]))) && has(c, lab)))
            v[n++] = l;
    }
    qsort(v, n, sizeof *v, cmp);
    if (lim >= 0 && n > lim) n = lim;
    wn(b, n, 4);
    for (i = 0; i < n; i++) {
        l = v[i]; wn(b, id(l->f[1]), 8);
        if (l->k == LABEL) { ws(b, l->f[2]); ws(b, l->f[4]); }
        else if (l->k == CONV) { ws(b, l->f[5]); wn(b, !strcmp(l->f[3], "1"), 1); wn(b, !strcmp(l->f[4], "1"), 1); }
        else { wn(b, id(l->f[2]), 8); ws(b, l->f[3]); }
    }
    free(v);
    return 0;
}
static void snap(User *u) {
    for (LQ *q = u->lq; q; q = q->next) {
        rbfree(q->snap); q->snap = (RB){0};
        if (!q->off) list(u, q->kind, q->id, q->lim, &q->snap);
    }
}
/* Calls back the live queries whose listing differs from their snapshot, and the settings
 * callback when v0 >= 0 and the view mode is no longer v0. */
static void notify(User *u, int v0) {
    LQ **v = NULL; int n = 0;
    for (LQ *q = u->lq; q; q = q->next) {
        RB b = {0};
        if (q->off) continue;
        list(u, q->kind, q->id, q->lim, &b);
        if (b.len != q->snap.len || (b.len && memcmp(b.data, q->snap.data, b.len))) {
            v = realloc(v, ++n * sizeof *v);
            v[n - 1] = ret(q);
        }
        rbfree(b);
    }
    if (v0 >= 0 && v0 != view(u)) call(u->mcb, 0, NULL, -1);
    for (int i = 0; i < n; i++) { if (!v[i]->off) call(v[i]->cb, 0, NULL, -1); rel(v[i]); }
    free(v);
}
/* Reads the account file again, with the queued actions applied on top. */
static int refresh(User *u, int settings) {
    AUTO char *fn = pth(u->s->udir, u->email);
    Acct a = {0}; int v0 = view(u);
    if (load(fn, &a)) return -1;
    snap(u); afree(&u->a); u->a = a;
    for (int i = 0; i < u->nq; i++) apply(&u->a, &u->q[i], NULL);
    notify(u, settings ? v0 : -1);
    return 0;
}
static void act(Mbox *m, int op, U lab, RB ids, St *s) {
    User *u = m->u; Rd r = {ids}; Act x = {op, lab, NULL, (int)rn(&r, 4)};
    x.ids = calloc(x.n + 1, sizeof *x.ids);
    for (int i = 0; i < x.n; i++) x.ids[i] = rn(&r, 8);
    rbfree(ids);
    snap(u);
    if (apply(&u->a, &x, s)) { free(x.ids); return; }
    u->q = realloc(u->q, (u->nq + 1) * sizeof *u->q);
    u->q[u->nq++] = x;
    notify(u, -1);
}
/* Sends the oldest queued action to the account file: 1 done, 0 none queued, -1 failed. */
static int exec1(User *u, St *s) {
    AUTO char *fn = pth(u->s->udir, u->email);
    Acct a = {0}; int r;
    if (!u->nq) return 0;
    if (load(fn, &a)) { fail(s, E_OTHER, "cannot read account %s", u->email); return -1; }
    apply(&a, &u->q[0], NULL);
    r = save(fn, &a); afree(&a);
    if (r) { fail(s, E_OTHER, "cannot write account %s", u->email); return -1; }
    free(u->q[0].ids);
    memmove(u->q, u->q + 1, --u->nq * sizeof *u->q);
    return 1;
}

/* Futures are ready when made: poll continues at once, complete hands over the result. */
typedef struct { St st; void *ptr; RB buf; int done; } Fut;
static uint64_t fut(St *s, void *ptr, RB buf) {
    Fut *f = malloc(sizeof *f);
    *f = (Fut){*s, ptr, buf, 0};
    return (uintptr_t)f;
}
static Fut *take(uint64_t h, St *s) { Fut *f = (Fut *)(uintptr_t)h; *s = f->st; f->done = 1; return f; }
#define NOBUF ((RB){0})
#define FUT(t) \
    void FFI(rust_future_poll_##t)(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t d) { cb(d, 0); } \
    void FFI(rust_future_cancel_##t)(uint64_t h) {} \
    void FFI(rust_future_free_##t)(uint64_t h) { \
        GUARD; Fut *f = (Fut *)(uintptr_t)h; \
        if (!f->done) { rel(f->ptr); rbfree(f->buf); rbfree(f->st.err); } \
        free(f); \
    }
FUT(void) FUT(pointer) FUT(rust_buffer)
void FFI(rust_future_complete_void)(uint64_t h, St *s) { GUARD; take(h, s); }
void *FFI(rust_future_complete_pointer)(uint64_t h, St *s) { GUARD; return take(h, s)->ptr; }
RB FFI(rust_future_complete_rust_buffer)(uint64_t h, St *s) { GUARD; return take(h, s)->buf; }

RB FFI(rustbuffer_alloc)(uint64_t n, St *s) { GUARD; return (RB){n, n, calloc(n ? n : 1, 1)}; }
RB FFI(rustbuffer_from_bytes)(FBytes f, St *s) { GUARD; RB b = {0}; put(&b, f.data, f.len); return b; }
void FFI(rustbuffer_free)(RB b, St *s) { GUARD; rbfree(b); }
RB FFI(rustbuffer_reserve)(RB b, uint64_t n, St *s) {
    GUARD;
    if (!b.data || b.len + n > b.capacity) b.data = realloc(b.data, b.capacity = b.len + n ? b.len + n : 1);
    return b;
}
uint32_t FFI(uniffi_contract_version)(void) { return 29; }

#define VTAB(n, i) void FN(init_callback_vtable_##n)(Fn *t) { GUARD; memcpy(VT[i], t, (NM[i] + 1) * sizeof *t); }
VTAB(mailsettingsupdated, 0) VTAB(mailusersessioninitializationcallback, 1) VTAB(mailboxbackgroundresult, 2)
VTAB(mailboxlivequeryupdatedcallback, 3) VTAB(networkstatuschanged, 4) VTAB(oskeychain, 5) VTAB(sessioncallback, 6)

#define LIFE(n) \
    void *FN(clone_##n)(void *p, St *s) { GUARD; return ret(p); } \
    void FN(free_##n)(void *p, St *s) { GUARD; rel(p); }
LIFE(loginflow) LIFE(maillabelslivequery) LIFE(mailsession) LIFE(mailusersession) LIFE(mailbox)
LIFE(mailboxconversationlivequery) LIFE(mailboxconversationmessageslivequery) LIFE(mailboxmessagelivequery)
LIFE(signatureverificationresult) LIFE(storedsession)

/* MailSession */
void *FN(constructor_mailsession_create)(RB sdir, RB udir, RB ldir, int8_t dbg, U kc, RB cfg, RB net, St *st) {
    GUARD; STR(log, ldir);
    AUTO char *ver = NULL; AUTO char *url = NULL; AUTO char *fn = pth(log, "session.log");
    Sess *s = obj(sizeof *s, sess_drop); Rd r = {cfg}; RB k = {0}; St cs = {0}; Fn get = VT[5][1]; FILE *fp;
    s->sdir = bare(sdir); s->udir = bare(udir); s->kc = mkcb(5, kc); s->net = optcb(net, 4); s->online = 1;
    if (rn(&r, 1)) { ver = rs(&r); url = rs(&r); }
    rbfree(cfg);
    if (get) ((void (*)(U, RB *, St *))get)(kc, &k, &cs);
    if (cs.code) { rbfree(cs.err); rbfree(k); rel(s); fail(st, E_OTHER, "key chain failed"); return NULL; }
    r = (Rd){k};
    if (rn(&r, 1)) s->key = rs(&r);
    rbfree(k);
    ensure_key(s);
    mkdir(s->sdir, 0700);
    if (dbg && (mkdir(log, 0700), fp = fopen(fn, "a"))) {
        if (ver) fprintf(fp, "create appVersion=%s baseUrl=%s\n", ver, url);
        else fputs("create\n", fp);
        fclose(fp);
    }
    return s;
}
int8_t FN(method_mailsession_is_network_connected)(Sess *p, St *st) { SELF(Sess); return self->online; }
void FN(method_mailsession_set_network_connected)(Sess *p, int8_t on, St *st) {
    SELF(Sess);
    if (!on != !self->online) { self->online = !!on; call(self->net, 0, NULL, self->online); }
}
void *FN(method_mailsession_new_login_flow)(Sess *p, RB cb, St *st) {
    SELF(Sess); Flow *f = obj(sizeof *f, flow_drop);
    f->s = ret(self); f->cb = optcb(cb, 6);
    return f;
}
RB FN(method_mailsession_stored_sessions)(Sess *p, St *st) {
    SELF(Sess); AUTO char *fn = pth(self->sdir, "sessions");
    Acct a = {0}; RB b = {0}; int n = 0;
    load(fn, &a);
    for (int i = 0; i < a.n; i++) n += mine(self, &a.l[i]);
    wn(&b, n, 4);
    for (int i = 0; i < a.n; i++) {
        Line *l = &a.l[i]; Stored *x; Acct u = {0}; AUTO char *un = pth(self->udir, l->f[1]);
        if (!mine(self, l)) continue;
        load(un, &u);
        x = obj(sizeof *x, stored_drop);
        x->email = strdup(l->f[1]); x->sid = strdup(l->f[2]); x->name = strdup(val(&u, NAME) ? val(&u, NAME) : "");
        afree(&u);
        wn(&b, (uintptr_t)x, 8);
    }
    afree(&a);
    return b;
}
static User *user_new(Sess *s, const char *email, const char *sid, Cb *scb, Cb *mcb) {
    User *u = obj(sizeof *u, user_drop);
    u->s = ret(s); u->email = strdup(email); u->sid = strdup(sid); u->scb = scb; u->mcb = mcb;
    return u;
}
void *FN(method_mailsession_user_context_from_session)(Sess *p, Stored *session, RB scb, RB mcb, St *st) {
    SELF(Sess); OWN(Stored, x, session);
    return user_new(self, x->email, x->sid, optcb(scb, 6), optcb(mcb, 0));
}

/* LoginFlow */
static void finish(Flow *f, St *st) {
    Sess *s = f->s; AUTO char *fn = pth(s->sdir, "sessions"); FILE *fp;
    ensure_key(s);
    free(f->sid); f->sid = fmt("session-%d", ++nsess);
    if (!(fp = fopen(fn, "a"))) { fail(st, E_OTHER, "cannot write %s", fn); return; }
    fprintf(fp, "%s\t%s\t%s\n", s->key, f->email, f->sid);
    fclose(fp);
    f->state = 2;
}
int8_t FN(method_loginflow_is_awaiting_2fa)(Flow *p, St *st) { SELF(Flow); return self->state == 1; }
int8_t FN(method_loginflow_is_logged_in)(Flow *p, St *st) { SELF(Flow); return self->state == 2; }
uint64_t FN(method_loginflow_login)(Flow *p, RB email, RB password) {
    SELF(Flow); STR(e, email); STR(w, password); AUTO char *fn = pth(self->s->udir, e);
    St s = {0}; Acct a = {0}; const char *pw;
    if (!self->s->online) fail(&s, E_NET, "offline");
    else if (load(fn, &a)) fail(&s, E_LOGIN, "unknown account %s", e);
    else if (!*w || !(pw = val(&a, PASSWORD)) || strcmp(pw, w)) fail(&s, E_LOGIN, "wrong password");
    else {
        free(self->email); free(self->totp);
        self->email = strdup(e); self->totp = val(&a, TOTP) ? strdup(val(&a, TOTP)) : NULL;
        if (self->totp) self->state = 1;
        else finish(self, &s);
    }
    afree(&a);
    return fut(&s, NULL, NOBUF);
}
uint64_t FN(method_loginflow_submit_totp)(Flow *p, RB code) {
    SELF(Flow); STR(c, code); St s = {0};
    if (!self->s->online) fail(&s, E_NET, "offline");
    else if (self->state != 1) fail(&s, E_LOGIN, "no second factor awaited");
    else if (strcmp(c, self->totp)) fail(&s, E_LOGIN, "wrong code");
    else finish(self, &s);
    return fut(&s, NULL, NOBUF);
}
void *FN(method_loginflow_to_user_context)(Flow *p, RB mcb, St *st) {
    SELF(Flow); Cb *m = optcb(mcb, 0);
    if (self->state != 2) { rel(m); fail(st, E_LOGIN, "login not finished"); return NULL; }
    return user_new(self->s, self->email, self->sid, ret(self->cb), m);
}

/* MailUserSession */
static LQ *lq_new(User *u, int kind, U lab, int64_t lim, Cb *cb) {
    LQ *q = obj(sizeof *q, lq_drop);
    q->u = ret(u); q->kind = kind; q->id = lab; q->lim = lim; q->cb = cb; q->next = u->lq; u->lq = q;
    return q;
}
RB FN(method_mailusersession_applicable_labels)(User *p, St *st) {
    SELF(User); RB b = {0}; list(self, 2, 0, -1, &b); return b;
}
RB FN(method_mailusersession_movable_folders)(User *p, St *st) {
    SELF(User); RB b = {0}; list(self, 6, 0, -1, &b); return b;
}
RB FN(method_mailusersession_mail_settings)(User *p, St *st) {
    SELF(User); RB b = {0}; wn(&b, view(self), 4); return b;
}
#define LABELQ(n, k) \
    void *FN(method_mailusersession_new_##n##_labels_observed_query)(User *p, U cb, St *st) { \
        SELF(User); return lq_new(self, k, 0, -1, mkcb(3, cb)); \
    }
LABELQ(system, 0) LABELQ(folder, 1) LABELQ(label, 2)
uint64_t FN(method_mailusersession_initialize)(User *p, U cb) {
    static const char *stage[] = {"account", "labels", "conversations", "settings"};
    SELF(User); St s = {0}; Cb *c = mkcb(1, cb);
    if (refresh(self, 0)) fail(&s, E_OTHER, "cannot read account %s", self->email);
    else for (int i = 0; i < 4; i++) call(c, 0, stage[i], -1);
    rel(c);
    return fut(&s, NULL, NOBUF);
}
uint64_t FN(method_mailusersession_poll_events)(User *p) {
    SELF(User); St s = {0};
    if (!self->s->online) fail(&s, L_NET, "offline");
    else if (refresh(self, 1)) fail(&s, L_OTHER, "cannot read account %s", self->email);
    return fut(&s, NULL, NOBUF);
}
uint64_t FN(method_mailusersession_execute_pending_action)(User *p) {
    SELF(User); St s = {0};
    if (!self->s->online) fail(&s, E_NET, "offline");
    else exec1(self, &s);
    return fut(&s, NULL, NOBUF);
}
uint64_t FN(method_mailusersession_execute_pending_actions)(User *p) {
    SELF(User); St s = {0};
    if (!self->s->online) fail(&s, E_NET, "offline");
    else while (exec1(self, &s) > 0) {}
    return fut(&s, NULL, NOBUF);
}
uint64_t FN(method_mailusersession_fork)(User *p) {
    SELF(User); St s = {0}; AUTO char *f = fmt("%s-fork-%d", self->sid, ++nfork);
    return fut(&s, NULL, bstr(f));
}
uint64_t FN(method_mailusersession_image_for_sender)(User *p, RB address, RB bimi, int8_t show, RB size, RB mode,
                                                    RB format) {
    SELF(User); STR(a, address); St s = {0}; RB b = {0}; Rd r = {size};
    U px = rn(&r, 1) ? rn(&r, 4) : 32; char l[5] = ""; int n = 0;
    rbfree(bimi); rbfree(size); rbfree(mode); rbfree(format);
    if (!show) { fail(&s, E_OTHER, "sender images are off"); return fut(&s, NULL, b); }
    if (*a) for (l[n++] = toupper((unsigned char)*a); n < 4 && (a[n] & 0xC0) == 0x80; n++) l[n] = a[n];
    AUTO char *svg = fmt("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%llu\" height=\"%llu\">"
                         "<text x=\"50%%\" y=\"50%%\">%s</text></svg>", px, px, l);
    ws(&b, svg);
    return fut(&s, NULL, b);
}
uint64_t FN(method_mailusersession_logout)(User *p) {
    SELF(User); Sess *ss = self->s; AUTO char *fn = pth(ss->sdir, "sessions");
    St s = {0}; Acct a = {0}; int left = 0;
    load(fn, &a);
    for (int i = a.n; i--;)
        if (mine(ss, &a.l[i])) { if (!strcmp(a.l[i].f[2], self->sid)) ldel(&a, &a.l[i]); else left++; }
    save(fn, &a); afree(&a);
    call(self->scb, 1, NULL, -1);
    if (!left && ss->key) { call(ss->kc, 2, NULL, -1); free(ss->key); ss->key = NULL; }
    return fut(&s, NULL, NOBUF);
}

/* Mailbox */
static uint64_t mbox(User *u, Line *l, St *s) {
    Mbox *m = NULL;
    if (l) { m = obj(sizeof *m, mbox_drop); m->u = ret(u); m->id = id(l->f[1]); }
    return fut(s, m, NOBUF);
}
uint64_t FN(constructor_mailbox_inbox)(User *p) {
    SELF(User); St s = {0}; Line *l = NULL;
    for (int i = 0; i < self->a.n; i++)
        if (self->a.l[i].k == LABEL && !lkind(&self->a.l[i]) && !strcmp(self->a.l[i].f[4], "Inbox"))
            l = &self->a.l[i];
    if (!l) fail(&s, M_LABEL, "no inbox");
    return mbox(self, l, &s);
}
uint64_t FN(constructor_mailbox_with_local_id)(User *p, U lab) {
    SELF(User); St s = {0}; Line *l = find(&self->a, LABEL, lab);
    if (!l) fail(&s, M_LABEL, "no label %llu", lab);
    return mbox(self, l, &s);
}
uint64_t FN(constructor_mailbox_with_remote_id)(User *p, RB lab) {
    SELF(User); STR(r, lab); St s = {0}; Line *l = remote(&self->a, r);
    if (!l) fail(&s, M_REMOTE, "no label with remote id %s", r);
    return mbox(self, l, &s);
}
U FN(method_mailbox_label_id)(Mbox *p, St *st) { SELF(Mbox); return self->id; }
RB FN(method_mailbox_view_mode)(Mbox *p, St *st) { SELF(Mbox); RB b = {0}; wn(&b, view(self->u), 4); return b; }
#define ACT(n, op) \
    void FN(method_mailbox_##n)(Mbox *p, RB ids, St *st) { SELF(Mbox); act(self, op, 0, ids, st); }
#define ACTL(n, op) \
    void FN(method_mailbox_##n)(Mbox *p, U lab, RB ids, St *st) { SELF(Mbox); act(self, op, lab, ids, st); }
ACT(mark_conversations_read, READ) ACT(mark_conversations_unread, UNREAD) ACT(star_conversations, STAR)
ACT(unstar_conversations, UNSTAR) ACT(delete_conversations, DELETE)
ACTL(label_conversations, ADD) ACTL(unlabel_conversations, REMOVE) ACTL(move_conversations, MOVE)
void FN(method_mailbox_move_conversations_with_remote_id)(Mbox *p, RB lab, RB ids, St *st) {
    SELF(Mbox); STR(r, lab); Line *l = remote(&self->u->a, r);
    if (l) act(self, MOVE, id(l->f[1]), ids, st);
    else { rbfree(ids); fail(st, M_REMOTE, "no label with remote id %s", r); }
}
void *FN(method_mailbox_new_conversation_live_query)(Mbox *p, int64_t lim, U cb, St *st) {
    SELF(Mbox); return lq_new(self->u, 3, self->id, lim, mkcb(3, cb));
}
void *FN(method_mailbox_new_message_live_query)(Mbox *p, int64_t lim, U cb, St *st) {
    SELF(Mbox); return lq_new(self->u, 4, self->id, lim, mkcb(3, cb));
}
uint64_t FN(method_mailbox_new_conversation_messages_live_query)(Mbox *p, U conv, U cb) {
    SELF(Mbox); St s = {0}; Cb *c = mkcb(3, cb); LQ *q = NULL;
    if (find(&self->u->a, CONV, conv)) q = lq_new(self->u, 5, conv, -1, c);
    else { rel(c); fail(&s, M_CONV, "no conversation %llu", conv); }
    return fut(&s, q, NOBUF);
}
uint64_t FN(method_mailbox_load_attachment_to_buffer)(Mbox *p, U att) {
    SELF(Mbox); St s = {0}; RB b = {0}; Line *l = find(&self->u->a, ATT, att); Sig *g; char *c;
    if (!l) { fail(&s, M_ATT, "no attachment %llu", att); return fut(&s, NULL, b); }
    g = obj(sizeof *g, sig_drop); g->time = -1;
    if (strcmp(l->f[4], "-")) {
        g->key = strdup(l->f[4]);
        if ((c = strrchr(g->key, ':'))) { *c = 0; g->time = strtoll(c + 1, NULL, 10); }
    }
    wn(&b, att, 8); ws(&b, l->f[5]); ws(&b, l->f[3]); ws(&b, l->f[6]); wn(&b, (uintptr_t)g, 8);
    return fut(&s, NULL, b);
}

/* Live queries */
#define LQFN(n) \
    RB FN(method_##n##_value)(LQ *p, St *st) { \
        SELF(LQ); RB b = {0}; \
        if (list(self->u, self->kind, self->id, self->lim, &b)) \
            fail(st, Q_DATA, "conversation %llu not found", self->id); \
        return b; \
    } \
    void FN(method_##n##_disconnect)(LQ *p, St *st) { SELF(LQ); self->off = 1; }
LQFN(maillabelslivequery) LQFN(mailboxconversationlivequery) LQFN(mailboxmessagelivequery)
LQFN(mailboxconversationmessageslivequery)

/* SignatureVerificationResult, StoredSession */
RB FN(method_signatureverificationresult_error_info)(Sig *p, St *st) { SELF(Sig); RB b = {0}; wn(&b, 0, 1); return b; }
RB FN(method_signatureverificationresult_signature_creation_time)(Sig *p, St *st) {
    SELF(Sig); RB b = {0}; wn(&b, self->time >= 0, 1);
    if (self->time >= 0) wn(&b, self->time, 8);
    return b;
}
RB FN(method_signatureverificationresult_signature_key_id)(Sig *p, St *st) {
    SELF(Sig); RB b = {0}; wn(&b, !!self->key, 1);
    if (self->key) ws(&b, self->key);
    return b;
}
RB FN(method_signatureverificationresult_verification_result)(Sig *p, St *st) {
    SELF(Sig); RB b = {0}; wn(&b, self->key ? 2 : 1, 4); return b;
}
RB FN(method_storedsession_email)(Stored *p, St *st) { SELF(Stored); return bstr(self->email); }
RB FN(method_storedsession_name)(Stored *p, St *st) { SELF(Stored); return bstr(self->name); }

#define CHECKSUM(name, value) uint16_t uniffi_proton_mail_uniffi_checksum_##name(void) { return value; }
CHECKSUM(func_locate_blockquote, 43420)
CHECKSUM(method_loginflow_is_awaiting_2fa, 41891)
CHECKSUM(method_loginflow_is_logged_in, 1945)
CHECKSUM(method_loginflow_login, 38654)
CHECKSUM(method_loginflow_submit_totp, 28786)
CHECKSUM(method_loginflow_to_user_context, 25042)
CHECKSUM(method_maillabelslivequery_disconnect, 61414)
CHECKSUM(method_maillabelslivequery_value, 1777)
CHECKSUM(method_mailsession_is_network_connected, 17997)
CHECKSUM(method_mailsession_new_login_flow, 17569)
CHECKSUM(method_mailsession_set_network_connected, 43359)
CHECKSUM(method_mailsession_stored_sessions, 41981)
CHECKSUM(method_mailsession_user_context_from_session, 54562)
CHECKSUM(method_mailusersession_applicable_labels, 53316)
CHECKSUM(method_mailusersession_execute_pending_action, 6412)
CHECKSUM(method_mailusersession_execute_pending_actions, 63545)
CHECKSUM(method_mailusersession_fork, 54267)
CHECKSUM(method_mailusersession_image_for_sender, 53520)
CHECKSUM(method_mailusersession_initialize, 47852)
CHECKSUM(method_mailusersession_logout, 12939)
CHECKSUM(method_mailusersession_mail_settings, 40076)
CHECKSUM(method_mailusersession_movable_folders, 21178)
CHECKSUM(method_mailusersession_new_folder_labels_observed_query, 61273)
CHECKSUM(method_mailusersession_new_label_labels_observed_query, 38348)
CHECKSUM(method_mailusersession_new_system_labels_observed_query, 46650)
CHECKSUM(method_mailusersession_poll_events, 35610)
CHECKSUM(method_mailbox_delete_conversations, 56406)
CHECKSUM(method_mailbox_label_conversations, 52740)
CHECKSUM(method_mailbox_label_id, 26165)
CHECKSUM(method_mailbox_load_attachment_to_buffer, 56698)
CHECKSUM(method_mailbox_mark_conversations_read, 36256)
CHECKSUM(method_mailbox_mark_conversations_unread, 57073)
CHECKSUM(method_mailbox_move_conversations, 53270)
CHECKSUM(method_mailbox_move_conversations_with_remote_id, 13161)
CHECKSUM(method_mailbox_new_conversation_live_query, 15740)
CHECKSUM(method_mailbox_new_conversation_messages_live_query, 21602)
CHECKSUM(method_mailbox_new_message_live_query, 51896)
CHECKSUM(method_mailbox_star_conversations, 17758)
CHECKSUM(method_mailbox_unlabel_conversations, 13954)
CHECKSUM(method_mailbox_unstar_conversations, 3722)
CHECKSUM(method_mailbox_view_mode, 60821)
CHECKSUM(method_mailboxconversationlivequery_disconnect, 57954)
CHECKSUM(method_mailboxconversationlivequery_value, 35564)
CHECKSUM(method_mailboxconversationmessageslivequery_disconnect, 6109)
CHECKSUM(method_mailboxconversationmessageslivequery_value, 1182)
CHECKSUM(method_mailboxmessagelivequery_disconnect, 58098)
CHECKSUM(method_mailboxmessagelivequery_value, 8838)
CHECKSUM(method_signatureverificationresult_error_info, 63101)
CHECKSUM(method_signatureverificationresult_signature_creation_time, 23354)
CHECKSUM(method_signatureverificationresult_signature_key_id, 35558)
CHECKSUM(method_signatureverificationresult_verification_result, 24260)
CHECKSUM(method_storedsession_email, 50692)
CHECKSUM(method_storedsession_name, 29458)
CHECKSUM(method_storedsession_session_id, 411)
CHECKSUM(method_storedsession_user_id, 60083)
CHECKSUM(constructor_mailsession_create, 32087)
CHECKSUM(constructor_mailbox_inbox, 19998)
CHECKSUM(constructor_mailbox_new, 6371)
CHECKSUM(constructor_mailbox_with_local_id, 4539)
CHECKSUM(constructor_mailbox_with_remote_id, 56118)
CHECKSUM(method_mailsettingsupdated_on_updated, 38657)
CHECKSUM(method_mailusersessioninitializationcallback_on_stage, 65472)
CHECKSUM(method_mailboxbackgroundresult_on_background_result, 62970)
CHECKSUM(method_mailboxlivequeryupdatedcallback_on_updated, 56347)
CHECKSUM(method_networkstatuschanged_on_network_status_changed, 42319)
CHECKSUM(method_oskeychain_store, 35680)
CHECKSUM(method_oskeychain_delete, 21651)
CHECKSUM(method_oskeychain_get, 16979)
CHECKSUM(method_sessioncallback_on_session_refresh, 38168)
CHECKSUM(method_sessioncallback_on_session_deleted, 31696)
CHECKSUM(method_sessioncallback_on_refresh_failed, 8825)
CHECKSUM(method_sessioncallback_on_error, 7454)
