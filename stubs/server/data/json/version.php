{"version": [
  {"id_version": "1", "name_version": "Korean"},
  {"id_version": "2", "name_version": "Japanese"}
]}
