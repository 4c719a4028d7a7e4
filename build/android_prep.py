#!/usr/bin/env python3
"""Android build step for a Maven-only (no SDK, no Gradle) build.

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
copied every AAR of the project into <target>/aars. For each AAR it
  1. unpacks classes.jar (and libs/*.jar) into <target>/classes, which is on
     the compile and test class paths of kotlinc, javac and surefire;
  2. preprocesses res/ so that Debian's aapt v1 (API 29 framework) accepts it.
Then it runs aapt once over app res + every library res, producing
  - R.java for the app package and every library package (--extra-packages),
    compiled right away with javac into <target>/classes;
  - <target>/resources.ap_ (binary resources + compiled manifest + assets);
and writes com/android/tools/test_config.properties for Robolectric's
DefaultManifestFactory (keys: android_merged_manifest, android_resource_apk,
android_custom_package).
Incremental: an AAR is unpacked again only when it is newer than its stamp.
"""
import argparse, glob, os, re, shutil, subprocess, sys, time, zipfile

ap = argparse.ArgumentParser()
ap.add_argument('--target', required=True)
ap.add_argument('--manifest', required=True)
ap.add_argument('--res', required=True)
ap.add_argument('--assets')
ap.add_argument('--package', required=True)
ap.add_argument('--java', help='src/main/java: staged into <target>/staged-src less the out-list')
ap.add_argument('--out-list', help='paths under --java (files or folders) that stay out of the build')
ap.add_argument('--code-package', default='get.dukan.grocerydelivery.app',
                help='second R package (the code reads its styleables by that name)')
ap.add_argument('--android-jar', required=True)
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--max-api', type=int, default=29, help='drop res dirs qualified -vNN above this')
a = ap.parse_args()

T = os.path.abspath(a.target)
AARS = os.path.join(T, 'aars')
WORK = os.path.join(T, 'aar-work')
CLASSES = os.path.join(T, 'classes')
GEN = os.path.join(T, 'generated-sources', 'r')
APK = os.path.join(T, 'resources.ap_')
CFG = os.path.join(T, 'generated-test-resources', 'robolectric', 'com', 'android', 'tools', 'test_config.properties')
t0 = time.time()

# ---------------------------------------------------------------- sources
def stage_sources():
    """Links every file of --java into <target>/staged-src, except those under a path of the out-list
    (Kotlin's Maven plugin has no excludes)."""
    dst = os.path.join(T, 'staged-src')
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    out = set()
    if a.out_list and os.path.exists(a.out_list):
        for line in open(a.out_list, encoding='utf-8'):
            line = line.split('#', 1)[0].strip().strip('/')
            if line:
                out.add(line)
    kept = skipped = 0
    src = os.path.abspath(a.java)
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        rel = '' if rel == '.' else rel
        dirs[:] = [d for d in dirs if os.path.join(rel, d) not in out]
        for f in files:
            r = os.path.join(rel, f)
            if r in out:
                skipped += 1
                continue
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(dst, r))
            kept += 1
    print(f'android_prep: {kept} source files staged, {len(out)} out-list entries')

if a.java:
    stage_sources()
os.makedirs(os.path.join(T, 'generated-sources', 'bindings'), exist_ok=True)

for tool in (a.aapt, 'javac'):
    if not shutil.which(tool):
        sys.exit(f'android_prep: {tool} not found (apt-get install -y aapt android-framework-res)')
if not os.path.isfile(a.android_jar):
    sys.exit(f'android_prep: {a.android_jar} missing (apt-get install -y android-framework-res)')

# ---------------------------------------------------------------- res fixes
def prep_res(src, dst, moved_nav=None):
    """Make a res/ tree (built for aapt2 / API 34+) compile with aapt v1 / API 29.
    moved_nav: if a set, res/navigation*/ goes to res/xml*/ (aapt v1 has no 'navigation'
    type); the names are collected so that R.navigation can be re-added to R.java."""
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for root, _, files in os.walk(src):
        if '/values' in root:
            for f in files:
                if f.endswith('.xml'):
                    t = open(os.path.join(root, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                        macros[m.group(1)] = m.group(2).strip()

    def expand(t):
        for _ in range(5):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        return t

    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        q = re.search(r'-v(\d+)', rel)
        if q and int(q.group(1)) > a.max_api:
            continue                                    # -v30+ dirs: unknown to API-29 aapt
        out_rel = rel
        if moved_nav is not None and rel.split('-')[0] == 'navigation':
            out_rel = 'xml' + rel[len('navigation'):]
            for f in files:
                if f.endswith('.xml'):
                    if os.path.exists(os.path.join(src, out_rel, f)):
                        sys.exit(f'android_prep: res/{rel}/{f} clashes with res/{out_rel}/{f}')
                    moved_nav.add(f[:-4])
        os.makedirs(os.path.join(dst, out_rel), exist_ok=True)
        for f in files:
            p, o = os.path.join(root, f), os.path.join(dst, out_rel, f)
            if not f.endswith('.xml'):
                shutil.copy(p, o)
                continue
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
            t = expand(t)
            # redeclaring an android: attr with a format is an error in aapt v1
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            if not rel.startswith('values'):           # aapt v1: no forward refs to ids
                t = t.replace('"@id/', '"@+id/')
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
            # android:lStar is API 31: keep R.styleable.ColorStateListItem_android_lStar via a local attr
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = t.replace('android:lStar=', 'app:android_lStar=')
            if moved_nav is not None:
                t = t.replace('"@navigation/', '"@xml/')
            open(o, 'w', encoding='utf-8').write(t)


def manifest_package(xml):
    m = re.search(r'\bpackage="([^"]+)"', xml)
    return m.group(1) if m else None

# ---------------------------------------------------------------- AARs
os.makedirs(WORK, exist_ok=True)
os.makedirs(CLASSES, exist_ok=True)
libs = []                                   # (name, package, prepped res dir or None)
unpacked = 0
for aar in sorted(glob.glob(os.path.join(AARS, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(WORK, name)
    stamp = d + '.stamp'
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        unpacked += 1
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(os.path.join(d, 'raw'))
        raw = os.path.join(d, 'raw')
        for jar in [os.path.join(raw, 'classes.jar')] + glob.glob(os.path.join(raw, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.startswith('META-INF/') and not e.startswith('META-INF/services/') \
                                and not e.endswith('.kotlin_module'):
                            continue
                        if not e.endswith('/'):
                            z.extract(e, CLASSES)
        if os.path.isdir(os.path.join(raw, 'res')) and os.listdir(os.path.join(raw, 'res')):
            prep_res(os.path.join(raw, 'res'), os.path.join(d, 'res'))
        open(stamp, 'w').close()
    pkg = manifest_package(open(os.path.join(d, 'raw', 'AndroidManifest.xml'), encoding='utf-8').read())
    res = os.path.join(d, 'res')
    libs.append((name, pkg, res if os.path.isdir(res) else None))

# Resource precedence: first -S wins. App first, then dependents before their dependencies.
def rank(name):
    for i, k in enumerate(['material', 'navigation', 'appcompat', 'constraintlayout', 'fragment', 'activity']):
        if name.startswith(k):
            return i
    return 50 if not name.startswith('core-') else 99
libs.sort(key=lambda l: (rank(l[0]), l[0]))

# ---------------------------------------------------------------- view bindings
BINDINGS = os.path.join(T, 'generated-sources', 'bindings')
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
TOOLS_NS = '{http://schemas.android.com/tools}'
VIEW_PKGS = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
             'TextureView': 'android.view', 'WebView': 'android.webkit'}


def generate_bindings():
    """Writes a ViewBinding class for every layout in --res/layout whose binding has no hand-written
    source in --java (matched by class simple name), as Android's build does: one public final field
    per view with an id (camelCase of the id, typed with the view's class; an <include> with an id is
    the included layout's binding), getRoot(), inflate(..), bind(View), and a public constructor
    taking the root and then the fields in the order of their ids. A view class that is neither in the
    build nor on the class path is typed with its nearest superclass that is (else View), and an
    <include> whose hand-written binding is out of the build is typed View, so that a binding
    compiles before its custom view or included binding does. Files are rewritten only when they change."""
    import xml.etree.ElementTree as ET
    layout_dir = os.path.join(a.res, 'layout')
    out_pkg = a.code_package + '.databinding'
    out_dir = os.path.join(BINDINGS, *out_pkg.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    hand = set()
    for root, _, files in os.walk(a.java):
        for f in files:
            if f.endswith(('Binding.java', 'Binding.kt')):
                hand.add(f.rsplit('.', 1)[0])
    staged = os.path.join(T, 'staged-src')
    staged_hand = set()
    for root, _, files in os.walk(staged):
        for f in files:
            if f.endswith(('Binding.java', 'Binding.kt')):
                staged_hand.add(f.rsplit('.', 1)[0])
    stubs = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(a.java)))), 'stubs')
    known, supers = {}, {}

    def src_of(fqn):
        pkg, _, simple = fqn.rpartition('.')
        for top in (staged, stubs, a.java):
            d = os.path.join(top, *pkg.split('.'))
            if not os.path.isdir(d):
                continue
            for f in sorted(os.listdir(d)):
                if f.endswith(('.kt', '.java')):
                    p = os.path.join(d, f)
                    txt = open(p, encoding='utf-8', errors='replace').read()
                    if re.search(r'\b(class|interface)\s+%s\b' % re.escape(simple), txt):
                        return top, txt
        return None, None

    def available(fqn):
        if fqn not in known:
            ok = fqn.startswith(('android.', 'java.'))
            if not ok:
                ok = os.path.exists(os.path.join(CLASSES, *fqn.split('.')) + '.class')
            if not ok:
                top, _ = src_of(fqn)
                ok = top in (staged, stubs)
            known[fqn] = ok
        return known[fqn]

    def superclass(fqn):
        if fqn not in supers:
            supers[fqn] = None
            _, txt = src_of(fqn)
            simple = fqn.rpartition('.')[2]
            m = txt and re.search(r'class\s+%s\b[^{]*?(?:\)\s*:|\s:|\bextends)\s*([\w.]+)' % re.escape(simple), txt, re.M | re.S)
            if m:
                s = m.group(1)
                if '.' not in s:
                    imp = re.search(r'^import\s+([\w.]+\.%s)\s*;?\s*$' % re.escape(s), txt, re.M)
                    pkg = re.search(r'^package\s+([\w.]+)', txt, re.M)
                    s = imp.group(1) if imp else (pkg.group(1) + '.' + s if pkg else s)
                supers[fqn] = s
        return supers[fqn]

    def view_type(tag):
        fqn = tag if '.' in tag else VIEW_PKGS.get(tag, 'android.widget') + '.' + tag
        seen = 0
        while not available(fqn) and seen < 8:
            fqn = superclass(fqn) or 'android.view.View'
            seen += 1
        return fqn

    def pascal(name):
        return ''.join(p[:1].upper() + p[1:] for p in name.split('_') if p)

    def field_name(vid):
        parts = [p for p in vid.split('_') if p]
        n = parts[0][:1].lower() + parts[0][1:] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
        return n if n not in ('root', 'rootView') else n + '_'

    written = set()
    for f in sorted(os.listdir(layout_dir)) if os.path.isdir(layout_dir) else []:
        if not f.endswith('.xml'):
            continue
        layout = f[:-4]
        cls = pascal(layout) + 'Binding'
        if cls in hand:
            continue
        try:
            doc = ET.parse(os.path.join(layout_dir, f)).getroot()
        except ET.ParseError as e:
            sys.exit(f'android_prep: layout {f}: {e}')
        if doc.get(TOOLS_NS + 'viewBindingIgnore') == 'true':
            continue
        root_tag = doc.get(TOOLS_NS + 'viewBindingType') or doc.tag
        merge = doc.tag == 'merge'
        root_type = 'android.view.View' if merge else view_type(root_tag)
        fields = []          # (name, type, id, kind) kind: view | include | root
        def walk(el, is_root):
            vid = el.get(ANDROID_NS + 'id')
            if vid and vid.startswith(('@+id/', '@id/')):
                vid = vid.split('/', 1)[1]
                if el.tag == 'include':
                    inc = pascal(el.get('layout', '').split('/')[-1]) + 'Binding'
                    if inc in hand and inc not in staged_hand:
                        fields.append((field_name(vid), 'android.view.View', vid, 'view'))
                    else:
                        fields.append((field_name(vid), inc, vid, 'include'))
                elif el.tag not in ('fragment', 'requestFocus', 'tag'):
                    t = root_type if is_root else view_type(el.get(TOOLS_NS + 'viewBindingType') or el.tag)
                    fields.append((field_name(vid), t, vid, 'root' if is_root else 'view'))
            if el.tag != 'include':
                for c in el:
                    walk(c, False)
        walk(doc, not merge)
        seen_names = set()
        fields = [x for x in fields if not (x[0] in seen_names or seen_names.add(x[0]))]   # an id twice: first view
        fields.sort(key=lambda x: x[2])                     # by id, as Android's build orders them
        simple = lambda t: t.rpartition('.')[2]
        imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                   'androidx.viewbinding.ViewBinding', a.package + '.R', root_type}
        if any(k != 'root' for _, _, _, k in fields):
            imports.add('androidx.viewbinding.ViewBindings')
        if merge:
            imports.add('java.lang.NullPointerException')
        names = {}
        for _, t, _, k in fields:
            if k != 'include':
                imports.add(t)
        for i in sorted(imports):
            names.setdefault(simple(i), i)
        ty = lambda t: simple(t) if names.get(simple(t)) == t or '.' not in t else t
        imports = sorted(i for i in imports if names.get(simple(i)) == i and i.rpartition('.')[0] not in ('java.lang', out_pkg))
        L = ['// Generated by build/android_prep.py from res/layout/%s. Do not edit.' % f,
             'package %s;' % out_pkg, '']
        L += ['import %s;' % i for i in imports]
        L += ['', 'public final class %s implements ViewBinding {' % cls,
              '  public final %s rootView;' % ty(root_type), '']
        for n, t, _, _ in fields:
            L.append('  public final %s %s;' % (ty(t), n))
        params = ['%s rootView' % ty(root_type)] + ['%s %s' % (ty(t), n) for n, t, _, _ in fields]
        L += ['', '  public %s(%s) {' % (cls, ', '.join(params)), '    this.rootView = rootView;']
        L += ['    this.%s = %s;' % (n, n) for n, _, _, _ in fields]
        L += ['  }', '', '  @Override', '  public %s getRoot() {' % ty(root_type), '    return rootView;', '  }', '',
              '  public static %s inflate(LayoutInflater inflater) {' % cls,
              '    return inflate(inflater, null, false);', '  }', '',
              '  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls]
        if merge:
            L += ['    if (parent == null) {', '      throw new NullPointerException("parent");', '    }',
                  '    inflater.inflate(R.layout.%s, parent);' % layout, '    return bind(parent);', '  }', '']
        else:
            L += ['    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
                  '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '']
        L += ['  public static %s bind(View rootView) {' % cls]
        body = []
        for n, t, vid, k in fields:
            if k == 'root':
                body += ['    %s %s = (%s) rootView;' % (ty(t), n, ty(t))]
            elif k == 'include':
                body += ['    id = R.id.%s;' % vid, '    View %s_ = ViewBindings.findChildViewById(rootView, id);' % n,
                         '    if (%s_ == null) {' % n, '      break missingId;', '    }',
                         '    %s %s = %s.bind(%s_);' % (t, n, t, n)]
            else:
                body += ['    id = R.id.%s;' % vid, '    %s %s = ViewBindings.findChildViewById(rootView, id);' % (ty(t), n),
                         '    if (%s == null) {' % n, '      break missingId;', '    }']
        ctor = '    return new %s(%s);' % (cls, ', '.join(['(%s) rootView' % ty(root_type)] + [n for n, _, _, _ in fields]))
        if any(k != 'root' for _, _, _, k in fields):
            L += ['    // id names the view being looked up, so the exception names the first one missing.',
                  '    int id;', '    missingId: {']
            L += ['  ' + b for b in body] + ['  ' + ctor, '    }',
                  '    String missingId = rootView.getResources().getResourceName(id);',
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
        else:
            L += body + [ctor]
        L += ['  }', '}', '']
        src = '\n'.join(L)
        path = os.path.join(out_dir, cls + '.java')
        written.add(cls + '.java')
        if not (os.path.exists(path) and open(path, encoding='utf-8').read() == src):
            open(path, 'w', encoding='utf-8').write(src)
    for f in os.listdir(out_dir):
        if f not in written:
            os.remove(os.path.join(out_dir, f))
    print(f'android_prep: {len(written)} view bindings generated')

generate_bindings()

# ---------------------------------------------------------------- up-to-date?
def signature():
    files = [a.manifest, os.path.abspath(__file__), a.android_jar] + \
            glob.glob(os.path.join(WORK, '*.stamp'))
    for top in (a.res, a.assets):
        if top and os.path.isdir(top):
            for root, _, fs in os.walk(top):
                files += [os.path.join(root, f) for f in fs]
    return '\n'.join(sorted('%s %d %d' % (f, os.stat(f).st_mtime_ns, os.stat(f).st_size) for f in files)) \
        + '\n' + ' '.join(sys.argv[1:])
SIG = os.path.join(WORK, 'aapt.sig')
sig = signature()
app_r = os.path.join(CLASSES, *a.package.split('.'), 'R.class')
if os.path.exists(SIG) and open(SIG).read() == sig and os.path.exists(APK) \
        and os.path.exists(app_r) and os.path.exists(CFG):
    print(f'android_prep: {len(libs)} AARs, resources up to date, {time.time() - t0:.1f}s')
    sys.exit(0)

# ---------------------------------------------------------------- aapt
extra = sorted({p for _, p, r in libs if r and p and p != a.package} | {a.code_package})
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
app_res = os.path.join(WORK, 'app-res')
nav_names = set()
prep_res(a.res, app_res, nav_names)
cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay',
       '-M', a.manifest, '-I', a.android_jar, '-J', GEN, '-F', APK, '-S', app_res]
for _, _, r in libs:
    if r:
        cmd += ['-S', r]
if a.assets and os.path.isdir(a.assets):
    cmd += ['-A', a.assets]
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(f'android_prep: aapt failed ({r.returncode})')

# put R.navigation back (its ids are those of the res/xml copies)
srcs = glob.glob(os.path.join(GEN, '**', '*.java'), recursive=True)
if nav_names:
    for s in srcs:
        t = open(s, encoding='utf-8').read()
        m = re.search(r'public static final class xml \{(.*?)\n    \}', t, re.S)
        if not m:
            continue
        fields = [l for l in m.group(1).split('\n')
                  if re.search(r'int (%s)=' % '|'.join(map(re.escape, nav_names)), l)]
        nav = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
        t = t[:m.start()] + nav + t[m.start():]
        open(s, 'w', encoding='utf-8').write(t)

# R.java: compile now (plain constants, no deps), so kotlinc/javac see classes, not ~50 big sources
r = subprocess.run(['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8', '-d', CLASSES] + srcs,
                   capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('android_prep: javac R failed')

# ---------------------------------------------------------------- Robolectric config
os.makedirs(os.path.dirname(CFG), exist_ok=True)
with open(CFG, 'w') as f:
    f.write('# generated by build/android_prep.py, read by Robolectric DefaultManifestFactory\n')
    f.write('android_merged_manifest=%s\n' % os.path.abspath(a.manifest).replace('\\', '/'))
    f.write('android_resource_apk=%s\n' % APK.replace('\\', '/'))
    f.write('android_custom_package=%s\n' % a.package)

# R ids are inlined into compiled Java: make maven-compiler-plugin recompile (kotlinc always does)
shutil.rmtree(os.path.join(T, 'maven-status', 'maven-compiler-plugin'), ignore_errors=True)
open(SIG, 'w').write(sig)
print(f'android_prep: {len(libs)} AARs ({unpacked} unpacked), {len(extra)} R packages, '
      f'{len(srcs)} R.java, {time.time() - t0:.1f}s')
